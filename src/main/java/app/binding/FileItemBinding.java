/*
 * Binds the views of one file item layout for FileItemLayoutBase. mapBindings fills a seven-slot
 * array from viewIdMap2, and the ConstraintLayout root at slot 0 is itself passed to the base as
 * rootLayout, so the constructor clears the root's tag through that field. The flag methods only
 * track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class FileItemBinding extends FileItemLayoutBase {
    /**
     * Slots 1 to 6 match the indexes cast in the constructor; for example, fileStatusIcon at 4
     * becomes the status ImageView.
     */
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap2.put(R.id.itemIcon, 1);
        viewIdMap2.put(R.id.fileName, 2);
        viewIdMap2.put(R.id.fileInfo, 3);
        viewIdMap2.put(R.id.fileStatusIcon, 4);
        viewIdMap2.put(R.id.fileStatus, 5);
        viewIdMap2.put(R.id.statusGroup, 6);
    }

    public FileItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap2));
    }

    // bindings holds the views found under view, indexed as in viewIdMap2
    private FileItemBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[1], (Group) bindings[6]);
        // rootLayout was set from bindings[0] by the base constructor, so this clears the same
        // root tag that the other bindings clear through bindings[0].
        rootLayout.setTag(null);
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
        synchronized (this) {
            // No expressions are bound, so clearing the flag completes the rebind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending until executeBindings runs.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
