/*
 * Builds the billing form binding from an inflated view. A static table gives each layout id a
 * slot, mapBindings fills an 18-slot array from it, and the private constructor casts the slots
 * into the base class fields. A single dirty flag then records whether bindings are pending:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and no variables or
 * observed fields feed into it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BillingAddressFormBinding extends BillingAddressFormBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray BILLING_VIEW_IDS;
    /**
     * 0 means no pending bindings and any other value means pending; every read and write in this
     * class happens inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        BILLING_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.firstNameIl, 1);
        sparseIntArray.put(R.id.firstNameEt, 2);
        sparseIntArray.put(R.id.lastNameIl, 3);
        sparseIntArray.put(R.id.lastNameEt, 4);
        sparseIntArray.put(R.id.addressIl, 5);
        sparseIntArray.put(R.id.addressEt, 6);
        sparseIntArray.put(R.id.cityIl, 7);
        sparseIntArray.put(R.id.cityEt, 8);
        sparseIntArray.put(R.id.countryIl, 9);
        sparseIntArray.put(R.id.countryEt, 10);
        sparseIntArray.put(R.id.postalCodeIl, 11);
        sparseIntArray.put(R.id.postalCodeEt, 12);
        sparseIntArray.put(R.id.companyIl, 13);
        sparseIntArray.put(R.id.companyEt, 14);
        sparseIntArray.put(R.id.vatNumberIl, 15);
        sparseIntArray.put(R.id.vatNumberEt, 16);
        sparseIntArray.put(R.id.continueToPaymentButton, 17);
    }

    public BillingAddressFormBinding(View view) {
        // 18 slots cover the root at index 0 plus the 17 ids in BILLING_VIEW_IDS, so a new id
        // needs both a table entry and a larger count.
        this(view, ViewDataBinding.mapBindings(null, view, 18, null, BILLING_VIEW_IDS));
    }

    // viewsWithIds holds the views mapped through BILLING_VIEW_IDS, the root at index 0
    private BillingAddressFormBinding(View view, Object[] viewsWithIds) {
        // Each slot is cast to its widget type and passed in the base constructor's order. For
        // example, addressEt maps to 6 in the table, so viewsWithIds[6] becomes addressEditText. A
        // layout view of a different type makes this throw ClassCastException.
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
        // -1 marks everything dirty until invalidateAll below sets the flag to 1 and requests a
        // rebind.
        this.dirtyFlags = -1;
        // Views without a field are still type-checked.
        TextInputLayout companyLayout = (TextInputLayout) viewsWithIds[13];
        TextInputLayout vatNumberLayout = (TextInputLayout) viewsWithIds[15];
        ScrollView scrollView = (ScrollView) viewsWithIds[0];
        // Clears the root's plain tag, then stores the binding under R.id.dataBinding so it can be
        // found again from its root view.
        scrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base passes 0, so a field change never
        // marks bindings dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so executing only marks the bindings clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is already 1 when the rebind is scheduled, so hasPendingBindings stays true
        // until executeBindings clears it.
        requestRebind();
    }
}
