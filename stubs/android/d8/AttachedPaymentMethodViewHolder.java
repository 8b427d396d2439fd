// Stands in for the row holder of Braintree Drop-in's vault manager list (library code the app never
// creates): it only holds the row view.
package d8;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AttachedPaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final View a;

    public AttachedPaymentMethodViewHolder(View view) {
        super(view);
        this.a = view;
    }
}
