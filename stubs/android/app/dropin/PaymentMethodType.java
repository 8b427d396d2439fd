// Stands in for Braintree Drop-in's PaymentMethodType, whose SDK is not in the build.
package app.dropin;

import com.brinonor.R;

import app.payments.PaymentMethodNonce;

/**
 * The kinds of payment method the vault list shows, with the icon and name of each.
 */
public enum PaymentMethodType {
    AMEX("American Express", R.string.bt_descriptor_amex),
    DISCOVER("Discover", R.string.bt_descriptor_discover),
    MASTERCARD("MasterCard", R.string.bt_descriptor_mastercard),
    VISA("Visa", R.string.bt_descriptor_visa),
    PAYPAL("PayPal", R.string.bt_descriptor_paypal),
    UNKNOWN("Unknown", R.string.bt_descriptor_unknown);

    public final String canonicalName;
    public final int localizedName;

    PaymentMethodType(String canonicalName, int localizedName) {
        this.canonicalName = canonicalName;
        this.localizedName = localizedName;
    }

    /** The kind named by the nonce's type label; UNKNOWN for any other label. */
    public static PaymentMethodType forType(PaymentMethodNonce nonce) {
        for (PaymentMethodType type : values()) {
            if (type.canonicalName.equalsIgnoreCase(nonce.getTypeLabel())) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getDrawable() {
        return this == PAYPAL ? R.drawable.bt_ic_paypal : R.drawable.bt_ic_card;
    }

    /** The icon shown for a method already saved in the vault. */
    public int getVaultedDrawable() {
        return this == PAYPAL ? R.drawable.bt_ic_vaulted_paypal : R.drawable.bt_ic_vaulted_card;
    }

    public int getLocalizedName() {
        return localizedName;
    }
}
