/*
 * Holds typed references to the billing-address views that code reads or wires up: the first name,
 * last name, address, city, postal code, company and VAT inputs, the country dropdown, six of the
 * input layouts and the continue-to-payment button. The concrete BillingAddressFormBinding finds
 * these views and passes them up through the constructor. inflate is the entry point that builds
 * that subclass from the billing_address_form layout, after which callers use the public final
 * fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BillingAddressFormBase extends ViewDataBinding {
    public final TextInputEditText addressEditText;
    public final TextInputLayout addressLayout;
    public final TextInputEditText cityEditText;
    public final TextInputLayout cityLayout;
    public final TextInputEditText companyEditText;
    public final MaterialButton continueToPaymentButton;
    public final MaterialAutoCompleteTextView countryEditText;
    public final TextInputLayout countryLayout;
    public final TextInputEditText firstNameEditText;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText lastNameEditText;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText postalCodeEditText;
    public final TextInputLayout postalCodeLayout;
    public final TextInputEditText vatNumberEditText;

    /**
     * Arguments are positional and follow the field names alphabetically, not the on-screen order.
     * Many share a type, so swapping two TextInputEditText arguments still compiles but wires the
     * wrong view to a field.
     */
    public BillingAddressFormBase(Object obj, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, MaterialButton materialButton, MaterialAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, TextInputEditText textInputEditText5, TextInputLayout textInputLayout5, TextInputEditText textInputEditText6, TextInputLayout textInputLayout6, TextInputEditText textInputEditText7) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
        // the subclass's onFieldChange always returning false.
        super(obj, view, 0);
        this.addressEditText = textInputEditText;
        this.addressLayout = textInputLayout;
        this.cityEditText = textInputEditText2;
        this.cityLayout = textInputLayout2;
        this.companyEditText = textInputEditText3;
        this.continueToPaymentButton = materialButton;
        this.countryEditText = materialAutoCompleteTextView;
        this.countryLayout = textInputLayout3;
        this.firstNameEditText = textInputEditText4;
        this.firstNameLayout = textInputLayout4;
        this.lastNameEditText = textInputEditText5;
        this.lastNameLayout = textInputLayout5;
        this.postalCodeEditText = textInputEditText6;
        this.postalCodeLayout = textInputLayout6;
        this.vatNumberEditText = textInputEditText7;
    }

    /**
     * Inflates without attaching and wraps the view in BillingAddressFormBinding, so the binding
     * is complete before the root joins the hierarchy. Passing parent still lets the root take
     * parent's layout params. When attachToParent is true, parent must be non-null, because
     * addView is called on it.
     */
    public static BillingAddressFormBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        BillingAddressFormBinding binding = new BillingAddressFormBinding(inflater.inflate(com.brinonor.R.layout.billing_address_form, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
