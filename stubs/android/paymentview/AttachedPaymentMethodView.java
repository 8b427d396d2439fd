// Stands in for the row view of Braintree Drop-in's vault manager (library code the app never creates):
// a plain view that takes its method and delete listener.
package paymentview;

import android.content.Context;
import android.view.View;

import k8.AttachedPaymentMethod;

public class AttachedPaymentMethodView extends View {
    private View.OnClickListener onDeleteIconClick;

    public AttachedPaymentMethodView(Context context) {
        super(context);
    }

    public void bind(AttachedPaymentMethod paymentMethod, boolean showDeleteIcon) {
    }

    public void setOnDeleteIconClick(View.OnClickListener listener) {
        this.onDeleteIconClick = listener;
    }
}
