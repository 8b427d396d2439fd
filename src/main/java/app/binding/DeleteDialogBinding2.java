/*
 * Binds a dialog layout with delete and cancel buttons under a ConstraintLayout root. The
 * constructor maps five view slots, passes the cancel and delete buttons to AbstractDialogBinding
 * as its two text views, and tags the root with the binding. dirtyFlags is the only state:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinonor.R;

public final class DeleteDialogBinding2 extends AbstractDialogBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.id.linearLayout, 1);
        viewIds.put(com.brinonor.R.id.txtDialogTitle, 2);
        viewIds.put(com.brinonor.R.id.deleteBtn, 3);
        viewIds.put(com.brinonor.R.id.cancelBtn, 4);
    }

    public DeleteDialogBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }
    private DeleteDialogBinding2(View root, Object[] bindings) {
        // Slot 4 (cancelBtn) becomes primaryText and slot 3 (deleteBtn) becomes secondaryText. The
        // cast to TextView accepts any TextView subclass, including Button.
        super(null, root, (TextView) bindings[4], (TextView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView txtDialogTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
