package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.e_2;

import com.brinonor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the billing form. The root at index 0 is a ScrollView, so the cast below fails if the
 * layout root changes type.
 */
public final class BillingAddressFormBinding extends BillingAddressFormBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray BILLING_VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        BILLING_VIEW_IDS = sparseIntArray;
        // Ids come in pairs: an odd index for the TextInputLayout, then the next even index for
        // its edit text. Index 17 is the button.
        sparseIntArray.put(R.ViewIdResources.firstNameIl, 1);
        sparseIntArray.put(R.ViewIdResources.firstNameEt, 2);
        sparseIntArray.put(R.ViewIdResources.lastNameIl, 3);
        sparseIntArray.put(R.ViewIdResources.lastNameEt, 4);
        sparseIntArray.put(R.ViewIdResources.addressIl, 5);
        sparseIntArray.put(R.ViewIdResources.addressEt, 6);
        sparseIntArray.put(R.ViewIdResources.cityIl, 7);
        sparseIntArray.put(R.ViewIdResources.cityEt, 8);
        sparseIntArray.put(R.ViewIdResources.countryIl, 9);
        sparseIntArray.put(R.ViewIdResources.countryEt, 10);
        sparseIntArray.put(R.ViewIdResources.postalCodeIl, 11);
        sparseIntArray.put(R.ViewIdResources.postalCodeEt, 12);
        sparseIntArray.put(R.ViewIdResources.companyIl, 13);
        sparseIntArray.put(R.ViewIdResources.companyEt, 14);
        sparseIntArray.put(R.ViewIdResources.vatNumberIl, 15);
        sparseIntArray.put(R.ViewIdResources.vatNumberEt, 16);
        sparseIntArray.put(R.ViewIdResources.continueToPaymentButton, 17);
    }

    public BillingAddressFormBinding(View view) {
        // Length 18 is the root plus indices 1..17.
        Object[] viewsWithIds = e_2.r0(view, 18, null, BILLING_VIEW_IDS);
        // Order follows the base constructor, not the index order. For example, the first-name
        // pair goes in as slot 2 then slot 1, edit text before layout.
        super(
                null,
                view,
                (TextInputEditText) viewsWithIds[6],
                (TextInputLayout) viewsWithIds[5],
                (TextInputEditText) viewsWithIds[8],
                (TextInputLayout) viewsWithIds[7],
                (TextInputEditText) viewsWithIds[14],
                (MaterialButton) viewsWithIds[17],
                (MaterialAutoCompleteTextView) viewsWithIds[10],
                (TextInputLayout) viewsWithIds[9],
                (TextInputEditText) viewsWithIds[2],
                (TextInputLayout) viewsWithIds[1],
                (TextInputEditText) viewsWithIds[4],
                (TextInputLayout) viewsWithIds[3],
                (TextInputEditText) viewsWithIds[12],
                (TextInputLayout) viewsWithIds[11],
                (TextInputEditText) viewsWithIds[16]
        );
        this.dirtyFlags = -1;
        // Views without a field are still type-checked.
        TextInputLayout companyLayout = (TextInputLayout) viewsWithIds[13];
        TextInputLayout vatNumberLayout = (TextInputLayout) viewsWithIds[15];
        ScrollView scrollView = (ScrollView) viewsWithIds[0];
        scrollView.setTag(null);
        view.setTag(R.ViewIdResources.dataBinding, this);
        // Sets dirtyFlags to 1, replacing the -1 above.
        p0();
    }

    @Override
    public final void k0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        s0();
    }
}
