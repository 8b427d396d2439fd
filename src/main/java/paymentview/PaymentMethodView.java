/*
 * Row view for one saved payment method, inflated from the vault manager list item layout into a
 * vertical LinearLayout. setPaymentMethod stores the nonce and fills the icon, title and
 * description from the type resolved for it. getPaymentMethodNonce returns the nonce last set, and
 * setOnDeleteIconClick attaches the delete listener.
 */
package paymentview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinonor.R;

import app.dropin.PaymentMethodType;
import app.payments.CardNonce;
import app.payments.PaymentMethodNonce;

public final class PaymentMethodView extends LinearLayout {
    public View deleteIcon;
    public TextView description;
    public View divider;
    public ImageView icon;
    public PaymentMethodNonce nonce;
    public TextView title;

    public PaymentMethodView(Context context) {
        super(context);
        // In the layout editor inflation is skipped, so every child view field stays null.
        if (isInEditMode()) {
            return;
        }
        setOrientation(1);
        LayoutInflater.from(getContext()).inflate(R.layout.bt_vault_manager_list_item, this);
        this.icon = (ImageView) findViewById(R.id.bt_payment_method_icon);
        this.title = (TextView) findViewById(R.id.bt_payment_method_title);
        this.description = (TextView) findViewById(R.id.bt_payment_method_description);
        this.deleteIcon = findViewById(R.id.bt_payment_method_delete_icon);
        this.divider = findViewById(R.id.bt_payment_method_divider);
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return this.nonce;
    }

    public void setOnDeleteIconClick(View.OnClickListener onClickListener) {
        this.deleteIcon.setOnClickListener(onClickListener);
    }

    public final void setPaymentMethod(PaymentMethodNonce paymentMethodNonce, boolean z) {
        this.nonce = paymentMethodNonce;
        PaymentMethodType forType = PaymentMethodType.forType(paymentMethodNonce);
        int i = 0;
        // When z is true the row shows the regular icon, the delete icon and the divider;
        // otherwise it shows the vaulted icon and hides both (8 is View.GONE, 0 is View.VISIBLE).
        if (z) {
            this.icon.setImageResource(forType.getDrawable());
            this.deleteIcon.setVisibility(0);
        } else {
            this.icon.setImageResource(forType.getVaultedDrawable());
            this.deleteIcon.setVisibility(8);
            i = 8;
        }
        this.divider.setVisibility(i);
        this.title.setText(forType.getLocalizedName());
        if (paymentMethodNonce instanceof CardNonce) {
            // A card shows a masked number ending in lastTwo, so lastTwo "34" gives "••• ••34";
            // other types use the nonce's own description.
            this.description.setText("••• ••" + ((CardNonce) paymentMethodNonce).lastTwo);
            return;
        }
        this.description.setText(paymentMethodNonce.getDescription());
    }
}
