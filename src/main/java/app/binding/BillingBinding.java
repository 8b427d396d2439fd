package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brinonor.R;

import host.BillingHost;

/**
 * Binding of the billing host layout: a toolbar, the voucher link and the screen container.
 */
public final class BillingBinding {
    private final View root;
    public final Toolbar tbBillingActivityHost;
    public final TextView tvAddVoucher;
    /** The activity that moves between the billing screens. */
    public BillingHost host;

    private BillingBinding(View root) {
        this.root = root;
        this.tbBillingActivityHost = root.findViewById(R.id.tbBillingActivityHost);
        this.tvAddVoucher = root.findViewById(R.id.tvAddVoucher);
    }

    public View getRoot() {
        return root;
    }

    public static BillingBinding inflate(LayoutInflater inflater) {
        return new BillingBinding(inflater.inflate(R.layout.billing, null, false));
    }
}
