/*
 * Binds an editor form layout with a toolbar, title, language and notes fields, a speaker count
 * with minus and plus controls, a duration value, and convert and save actions. The constructor
 * maps 21 view slots, passes twelve to ToolbarScreenBase, keeps eight only as local casts and tags
 * the root with this binding. No variables or field changes are handled, so dirtyFlags is the only
 * state: invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarEditorBinding extends ToolbarScreenBase {

    /**
     * Gives each view id its slot from 1 to 20. Slot 0 is the root, which is why mapBindings is
     * asked for 21 slots.
     */
    public static final SparseIntArray viewIds;

    /**
     * -1 sets all 64 bits. The constructor replaces it with 1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.id.toolbar, 1);
        viewIds.put(com.brinonor.R.id.toolbarTitle, 2);
        viewIds.put(com.brinonor.R.id.closeButton, 3);
        viewIds.put(com.brinonor.R.id.titleIl, 4);
        viewIds.put(com.brinonor.R.id.titleEt, 5);
        viewIds.put(com.brinonor.R.id.languageIl, 6);
        viewIds.put(com.brinonor.R.id.languageTv, 7);
        viewIds.put(com.brinonor.R.id.speakersLabel, 8);
        viewIds.put(com.brinonor.R.id.minusBtn, 9);
        viewIds.put(com.brinonor.R.id.speakers, 10);
        viewIds.put(com.brinonor.R.id.plusBtn, 11);
        viewIds.put(com.brinonor.R.id.durationLabel, 12);
        viewIds.put(com.brinonor.R.id.durationValue, 13);
        viewIds.put(com.brinonor.R.id.notesIl, 14);
        viewIds.put(com.brinonor.R.id.notesEt, 15);
        viewIds.put(com.brinonor.R.id.convertIntoTextButton, 16);
        viewIds.put(com.brinonor.R.id.loadingPB, 17);
        viewIds.put(com.brinonor.R.id.saveForLaterButton, 18);
        viewIds.put(com.brinonor.R.id.guidelineStart, 19);
        viewIds.put(com.brinonor.R.id.guidelineEnd, 20);
    }

    public ToolbarEditorBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 21, null, viewIds));
    }
    private ToolbarEditorBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first is
        // slot 3 (closeButton) and the last is slot 1 (toolbar). Each cast throws
        // ClassCastException if the layout holds another type at that slot.
        super(null, root, (android.widget.ImageView) bindings[3], (com.google.android.material.button.MaterialButton) bindings[16], (android.widget.TextView) bindings[13],
                (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[7], (android.widget.ProgressBar) bindings[17], (android.widget.ImageView) bindings[9],
                (com.google.android.material.textfield.TextInputEditText) bindings[15], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[10], (com.google.android.material.textfield.TextInputEditText) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[1]);
        // These eight slots (labels, guidelines, input layouts and the toolbar title) are cast but
        // not stored in any field.
        android.widget.TextView durationLabel = (android.widget.TextView) bindings[12];
        androidx.constraintlayout.widget.Guideline guidelineEnd = (androidx.constraintlayout.widget.Guideline) bindings[20];
        androidx.constraintlayout.widget.Guideline guidelineStart = (androidx.constraintlayout.widget.Guideline) bindings[19];
        com.google.android.material.textfield.TextInputLayout languageIl = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        com.google.android.material.textfield.TextInputLayout notesIl = (com.google.android.material.textfield.TextInputLayout) bindings[14];
        android.widget.TextView speakersLabel = (android.widget.TextView) bindings[8];
        com.google.android.material.textfield.TextInputLayout titleIl = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        android.widget.TextView toolbarTitle = (android.widget.TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.brinonor.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Sets bit 0 under the lock, then calls requestRebind with the lock released.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId; this binding has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing: earlier bits are discarded, and the initial -1
                // becomes 1.
                this.dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind pass; the flag is already 1 when it is queued.
        requestRebind();
    }
    /**
     * Reads the flags under the instance lock, so a write from invalidateAll or executeBindings on another thread is seen
     * here.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags to 0. After this hasPendingBindings reports false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
