package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

/**
 * Reads the delete dialog's views out of the inflated tree by index. It passes slots 5, 4 and 3
 * (the cancel, delete and edit ids) to the base in that order.
 */
public final class DeleteDialogBinding extends DeleteDialogBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray DELETE_DIALOG_VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        DELETE_DIALOG_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.linearLayout, 1);
        sparseIntArray.put(R.id.txtDialogTitle, 2);
        sparseIntArray.put(R.id.editBtn, 3);
        sparseIntArray.put(R.id.deleteBtn, 4);
        sparseIntArray.put(R.id.cancelBtn, 5);
    }

    public DeleteDialogBinding(View view) {
        // Length 6 is the root at index 0 plus the five mapped ids at 1..5. It must stay one above
        // the highest index in the map.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, DELETE_DIALOG_VIEW_IDS));
    }

    // viewsWithIds holds the views mapped through DELETE_DIALOG_VIEW_IDS, the root at index 0
    private DeleteDialogBinding(View view, Object[] viewsWithIds) {
        super(null, view, (TextView) viewsWithIds[5], (TextView) viewsWithIds[4], (TextView) viewsWithIds[3]);
        // invalidateAll() overwrites this with 1 below, so after construction hasPendingBindings() reports pending changes.
        this.dirtyFlags = -1;
        // Views without a field are still type-checked.
        LinearLayout linearLayout = (LinearLayout) viewsWithIds[1];
        TextView dialogTitle = (TextView) viewsWithIds[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) viewsWithIds[0];
        // Clears only the root's unkeyed tag. The keyed tag set next is stored separately.
        constraintLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so code holding only the
        // view can get it back.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // Resets the flags under the same lock that hasPendingBindings() and invalidateAll() use.
        synchronized (this) {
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
        requestRebind();
    }
}
