package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinonor.R;

/**
 * Binding of the "Your order" screen: the service, its price, the chosen method and the pay button.
 */
public final class PaymentMethodBinding {
    private final View root;
    public final TextView serviceTitleTv;
    public final TextView paymentTypeTv;
    public final TextView priceTv;
    public final TextView totalPriceTv;
    public final TextView paymentMethodNameTv;
    public final ImageView paymentMethodLogoIv;
    public final Button payBtn;
    public final ProgressBar loadingPB;

    private PaymentMethodBinding(View root) {
        this.root = root;
        this.serviceTitleTv = root.findViewById(R.id.serviceTitleTv);
        this.paymentTypeTv = root.findViewById(R.id.paymentTypeTv);
        this.priceTv = root.findViewById(R.id.priceTv);
        this.totalPriceTv = root.findViewById(R.id.totalPriceTv);
        this.paymentMethodNameTv = root.findViewById(R.id.paymentMethodNameTv);
        this.paymentMethodLogoIv = root.findViewById(R.id.paymentMethodLogoIv);
        this.payBtn = root.findViewById(R.id.payBtn);
        this.loadingPB = root.findViewById(R.id.loadingPB);
    }

    public View getRoot() {
        return root;
    }

    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PaymentMethodBinding(inflater.inflate(R.layout.payment_method, parent, attachToParent));
    }
}
