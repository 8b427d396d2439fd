package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinonor.R;

/**
 * Binding of one row of the payment method list: the method's logo and name.
 */
public final class ItemPaymentMethodBinding {
    /** The row's root view. */
    public final View t;
    public final ImageView paymentLogo;
    public final TextView paymentName;

    private ItemPaymentMethodBinding(View root) {
        this.t = root;
        this.paymentLogo = root.findViewById(R.id.paymentLogo);
        this.paymentName = root.findViewById(R.id.paymentName);
    }

    public static ItemPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemPaymentMethodBinding(inflater.inflate(R.layout.item_payment_method, parent, attachToParent));
    }
}
