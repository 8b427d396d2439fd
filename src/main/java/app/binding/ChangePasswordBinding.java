/*
 * Binds the change-password layout: a static table gives each view id an array slot, mapBindings
 * fills that array from the root, and the constructor passes the close icon, two password fields
 * and the submit button to DataBindingBase. No variables or observed fields exist, so mDirtyFlags
 * only marks whether a rebind is pending: the constructor and invalidateAll set it,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ChangePasswordBinding extends DataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public ChangePasswordBinding(View view) {
        // 11 is the array length: slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private ChangePasswordBinding(View view, Object[] objects) {
        // Slots 3, 7, 5 and 8 are closeButton, confirmPasswordEt, passwordEt and submitButton;
        // toolbar, title, input layouts and guidelines are looked up but not kept.
        super(null, view, (ImageView) objects[3], (TextInputEditText) objects[7], (TextInputEditText) objects[5], (MaterialButton) objects[8]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Stores this binding on the root under the R.id.dataBinding key; the plain tag cleared
        // just before is a separate slot.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Example: the flag is 1 after construction and 0 once this runs.
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    static {
        // Each put gives a view id its array slot; every slot must stay below the 11 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        ChangePasswordBinding.sViewsWithIds.put(R.id.toolbar, 1);
        ChangePasswordBinding.sViewsWithIds.put(R.id.toolbarTitle, 2);
        ChangePasswordBinding.sViewsWithIds.put(R.id.closeButton, 3);
        ChangePasswordBinding.sViewsWithIds.put(R.id.passwordIl, 4);
        ChangePasswordBinding.sViewsWithIds.put(R.id.passwordEt, 5);
        ChangePasswordBinding.sViewsWithIds.put(R.id.newPasswordIl, 6);
        ChangePasswordBinding.sViewsWithIds.put(R.id.confirmPasswordEt, 7);
        ChangePasswordBinding.sViewsWithIds.put(R.id.submitButton, 8);
        ChangePasswordBinding.sViewsWithIds.put(R.id.guidelineStart, 9);
        ChangePasswordBinding.sViewsWithIds.put(R.id.guidelineEnd, 10);
    }
}
