/*
 * Binds the profile-setup layout to BaseProfileSetupBinding's fields. A static table maps 15 view
 * ids to slots, mapBindings fills a 16-slot array from the root ConstraintLayout, and the
 * constructor passes nine of those views up. No variables or observed fields exist, so mDirtyFlags
 * only marks a pending rebind: the constructor ends with invalidateAll setting it to 1,
 * executeBindings clears it to 0 without writing any view, and hasPendingBindings reports whether
 * it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileSetupBinding extends BaseProfileSetupBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public ProfileSetupBinding(View view) {
        // 16 slots: the root at 0 plus ids 1 to 15.
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private ProfileSetupBinding(View view, Object[] objects) {
        // Argument order follows BaseProfileSetupBinding's parameters, not the table: slots 3, 10,
        // 9 and 13 for closeButton, countryAutoTv, countryIl and finishButton, then 6, 5, 8 and 7
        // for the name fields and layouts, and 12 for sectorTv. toolbar, toolbarTitle, logoIv,
        // sectorIl and both guidelines are looked up but dropped.
        super(null, view, (ImageView) objects[3], (MaterialAutoCompleteTextView) objects[10], (TextInputLayout) objects[9], (MaterialButton) objects[13], (TextInputEditText) objects[6], (TextInputLayout) objects[5], (TextInputEditText) objects[8], (TextInputLayout) objects[7], (MaterialAutoCompleteTextView) objects[12]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Keeps this binding on the root under the R.id.dataBinding key, separate from the plain
        // tag cleared just before.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; any id and value give false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; no view value is written, so all view state comes from the layout
        // and from callers.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the -1 set before invalidateAll
            // runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier value with 1, so repeated calls before a rebind leave the
            // same single flag.
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the lock is released, not while this monitor is held.
        this.requestRebind();
    }
    static {
        // Slots must stay below the 16 passed to mapBindings; a new id needs that count raised.
        sViewsWithIds = new SparseIntArray();
        ProfileSetupBinding.sViewsWithIds.put(R.id.toolbar, 1);
        ProfileSetupBinding.sViewsWithIds.put(R.id.toolbarTitle, 2);
        ProfileSetupBinding.sViewsWithIds.put(R.id.closeButton, 3);
        ProfileSetupBinding.sViewsWithIds.put(R.id.logoIv, 4);
        ProfileSetupBinding.sViewsWithIds.put(R.id.firstNameIl, 5);
        ProfileSetupBinding.sViewsWithIds.put(R.id.firstNameEt, 6);
        ProfileSetupBinding.sViewsWithIds.put(R.id.lastNameIl, 7);
        ProfileSetupBinding.sViewsWithIds.put(R.id.lastNameEt, 8);
        ProfileSetupBinding.sViewsWithIds.put(R.id.countryIl, 9);
        ProfileSetupBinding.sViewsWithIds.put(R.id.countryAutoTv, 10);
        ProfileSetupBinding.sViewsWithIds.put(R.id.sectorIl, 11);
        ProfileSetupBinding.sViewsWithIds.put(R.id.sectorTv, 12);
        ProfileSetupBinding.sViewsWithIds.put(R.id.finishButton, 13);
        ProfileSetupBinding.sViewsWithIds.put(R.id.guidelineStart, 14);
        ProfileSetupBinding.sViewsWithIds.put(R.id.guidelineEnd, 15);
    }
}
