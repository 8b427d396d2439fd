/*
 * Binds the switch-settings layout to BaseSwitchSettingsBinding's fields. A static table maps 17
 * view ids to slots, mapBindings fills an 18-slot array from the root, and the constructor passes
 * 12 of those views up, the root twice over as both the root view and rootLayout. No variables or
 * observed fields exist, so mDirtyFlags only records a pending rebind: invalidateAll sets it to 1
 * and executeBindings clears it without writing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.brinonor.utils.widgets.ResizeableSwitchMaterial;

public final class SwitchSettingsBinding extends BaseSwitchSettingsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public SwitchSettingsBinding(View view) {
        // 18 slots: the root at 0 and ids 1 to 17.
        this(view, ViewDataBinding.mapBindings(null, view, 18, null, SwitchSettingsBinding.sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private SwitchSettingsBinding(View view, Object[] objects) {
        // Slots 6 and 8 hold the views with ids divider3 and divider4; slot 0, the root, is passed
        // as rootLayout. divider1, divider2, the maxCharacters and maxRows views and both max
        // dividers are looked up but not kept.
        super(null, view, (View) objects[6], (View) objects[8], (ConstraintLayout) objects[0], (ResizeableSwitchMaterial) objects[5], (EditText) objects[11], (Group) objects[13], (EditText) objects[15], (Group) objects[17], (ResizeableSwitchMaterial) objects[7], (ResizeableSwitchMaterial) objects[3], (Group) objects[9], (ResizeableSwitchMaterial) objects[1]);
        this.mDirtyFlags = -1L;
        // rootLayout holds the same root view that slot 0 carried, so this clears the root's plain
        // tag.
        this.rootLayout.setTag(null);
        // Keeps this binding on the root under the R.id.dataBinding key.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; any id and value give false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Switch states and text are never set here; clearing the flag is the whole rebind.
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
        // Slots must stay below the 18 passed to mapBindings; adding an id means raising that
        // count.
        sViewsWithIds = new SparseIntArray();
        SwitchSettingsBinding.sViewsWithIds.put(R.id.timestampSwitch, 1);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.divider1, 2);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.speakerSwitch, 3);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.divider2, 4);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.highlightsSwitch, 5);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.divider3, 6);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.onlyHighlightsSwitch, 7);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.divider4, 8);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.switchGroup, 9);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxCharacters, 10);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxCharsEt, 11);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxCharsDivider, 12);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxCharsGroup, 13);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxRows, 14);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxRowsEt, 15);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxRowsDivider, 16);
        SwitchSettingsBinding.sViewsWithIds.put(R.id.maxRowsGroup, 17);
    }
}
