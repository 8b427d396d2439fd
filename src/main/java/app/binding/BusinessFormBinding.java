/*
 * Binds a business-details form layout whose root is a ScrollView. The constructor maps 24 view
 * slots: slot 0 is the root and slots 1 to 23 come from viewIds. It passes fourteen of them to
 * CardDetailsFormBase and keeps the rest only as local casts. setVariable and onFieldChange always
 * return false, so dirtyFlags is the only state: invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it to 0 without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

public final class BusinessFormBinding extends CardDetailsFormBase {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is left
     * out here and holds the root view.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1, which sets all 64 bits, so hasPendingBindings reports pending work until invalidateAll narrows the value
     * to 1 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.id.logoIv, 1);
        viewIds.put(com.brinonor.R.id.firstNameIl, 2);
        viewIds.put(com.brinonor.R.id.firstNameEt, 3);
        viewIds.put(com.brinonor.R.id.lastNameIl, 4);
        viewIds.put(com.brinonor.R.id.lastNameEt, 5);
        viewIds.put(com.brinonor.R.id.companyNameIl, 6);
        viewIds.put(com.brinonor.R.id.companyNameEt, 7);
        viewIds.put(com.brinonor.R.id.vatNumberIl, 8);
        viewIds.put(com.brinonor.R.id.vatNumberEt, 9);
        viewIds.put(com.brinonor.R.id.countryIl, 10);
        viewIds.put(com.brinonor.R.id.countryAutoTv, 11);
        viewIds.put(com.brinonor.R.id.sectorIl, 12);
        viewIds.put(com.brinonor.R.id.sectorTv, 13);
        viewIds.put(com.brinonor.R.id.brinoNorUsageIl, 14);
        viewIds.put(com.brinonor.R.id.brinoNorUsageTv, 15);
        viewIds.put(com.brinonor.R.id.hoursPlanningIl, 16);
        viewIds.put(com.brinonor.R.id.hoursPlanningEt, 17);
        viewIds.put(com.brinonor.R.id.couponCodeIl, 18);
        viewIds.put(com.brinonor.R.id.couponCodeEt, 19);
        viewIds.put(com.brinonor.R.id.finishButton, 20);
        viewIds.put(com.brinonor.R.id.guidelineStart, 21);
        viewIds.put(com.brinonor.R.id.guidelineEnd, 22);
        viewIds.put(com.brinonor.R.id.businessGroup, 23);
    }

    public BusinessFormBinding(View root) {
        // mapBindings walks the view tree under root and returns 24 slots, placing each view whose
        // id is in viewIds at the mapped index. The count must exceed the largest index, here 23.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 24, null, viewIds));
    }
    private BusinessFormBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first view passed is slot 15 (brinoNorUsageTv). Each cast throws
        // ClassCastException if the layout holds another view type at that slot.
        super(null, root, (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[15], (androidx.constraintlayout.widget.Group) bindings[23],
                (com.google.android.material.textfield.TextInputEditText) bindings[7], (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[10],
                (com.google.android.material.textfield.TextInputEditText) bindings[19], (com.google.android.material.button.MaterialButton) bindings[20], (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[2], (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[17], (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[4], (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[13], (com.google.android.material.textfield.TextInputEditText) bindings[9]);
        // These nine slots are cast but not handed to the base, so they get no field. A wrong view
        // type at any of them still throws ClassCastException here.
        com.google.android.material.textfield.TextInputLayout brinoNorUsageIl = (com.google.android.material.textfield.TextInputLayout) bindings[14];
        com.google.android.material.textfield.TextInputLayout companyNameIl = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        com.google.android.material.textfield.TextInputLayout couponCodeIl = (com.google.android.material.textfield.TextInputLayout) bindings[18];
        androidx.constraintlayout.widget.Guideline guidelineEnd = (androidx.constraintlayout.widget.Guideline) bindings[22];
        androidx.constraintlayout.widget.Guideline guidelineStart = (androidx.constraintlayout.widget.Guideline) bindings[21];
        com.google.android.material.textfield.TextInputLayout hoursPlanningIl = (com.google.android.material.textfield.TextInputLayout) bindings[16];
        android.widget.ImageView logoIv = (android.widget.ImageView) bindings[1];
        com.google.android.material.textfield.TextInputLayout sectorIl = (com.google.android.material.textfield.TextInputLayout) bindings[12];
        com.google.android.material.textfield.TextInputLayout vatNumberIl = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, where the data-binding
        // library looks it up from the view.
        root.setTag(com.brinonor.R.id.dataBinding, this);
        // Replaces the initial -1 with 1, so hasPendingBindings still reports true until the
        // scheduled pass calls executeBindings.
        invalidateAll();
    }
    /**
     * Sets bit 0 under the lock, then calls requestRebind with the lock already released.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId: this binding declares no variables, so nothing is
        // stored or marked dirty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks anything dirty or triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns the value instead of OR-ing it, so any earlier bits are replaced: the initial -1
        // (all bits set) becomes 1.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * True while any bit is set. The read takes the same lock as the writes in invalidateAll and executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the negative initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every bit, so hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
