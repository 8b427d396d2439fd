/*
 * Binds the notes layout to BaseNotesBinding's fields: the static table maps eight view ids to
 * slots, mapBindings fills a nine-slot array from the root, and the constructor passes four of
 * those views up. It holds no variables, so mDirtyFlags only records a pending rebind, set by
 * invalidateAll and cleared by executeBindings without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class NotesBinding extends BaseNotesBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public NotesBinding(View view) {
        // Nine slots: the root at 0 and ids 1 to 8.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private NotesBinding(View view, Object[] objects) {
        // Slots 2, 8, 4 and 6 are cancelTv, recordingNotesEt, saveButton and titleEt, in
        // BaseNotesBinding's parameter order; toolbar, toolbarTitle and both input layouts are
        // looked up but dropped.
        super(null, view, (TextView) objects[2], (TextInputEditText) objects[8], (TextView) objects[4], (TextInputEditText) objects[6]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Called last, after every field and tag is set, so the flag ends at 1 and a rebind is
        // requested only for a complete binding.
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
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set, checked under the same lock that executeBindings
            // and invalidateAll use.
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
        // Adding an id here needs a free slot below the 9 passed to mapBindings, or that count
        // must grow.
        sViewsWithIds = new SparseIntArray();
        NotesBinding.sViewsWithIds.put(R.id.toolbar, 1);
        NotesBinding.sViewsWithIds.put(R.id.cancelTv, 2);
        NotesBinding.sViewsWithIds.put(R.id.toolbarTitle, 3);
        NotesBinding.sViewsWithIds.put(R.id.saveButton, 4);
        NotesBinding.sViewsWithIds.put(R.id.titleIl, 5);
        NotesBinding.sViewsWithIds.put(R.id.titleEt, 6);
        NotesBinding.sViewsWithIds.put(R.id.recordingNotesIl, 7);
        NotesBinding.sViewsWithIds.put(R.id.recordingNotesEt, 8);
    }
}
