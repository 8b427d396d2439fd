/*
 * Binds the toolbar layout: a three-entry table maps toolbar, toolbarTitle and closeButton to
 * slots, mapBindings fills a four-slot array from the root ConstraintLayout, and none of those
 * views is kept. With no variables, mDirtyFlags only records a pending rebind, set to 1 by
 * invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class ToolbarBinding extends BaseToolbarBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public ToolbarBinding(View view) {
        // 4 slots: the root at 0 plus toolbar, toolbarTitle and closeButton at 1 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private ToolbarBinding(View view, Object[] objects) {
        // No child view is passed up; the mapped array is used only to reach the root and clear
        // its tag.
        super(null, view);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Keeps this binding on the root under the R.id.dataBinding key.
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
            // Clears every flag. hasPendingBindings then returns false until invalidateAll runs again.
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
        // Called after the lock is released; asks ViewDataBinding to schedule a rebind.
        this.requestRebind();
    }
    static {
        // Slots must stay below the 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        ToolbarBinding.sViewsWithIds.put(R.id.toolbar, 1);
        ToolbarBinding.sViewsWithIds.put(R.id.toolbarTitle, 2);
        ToolbarBinding.sViewsWithIds.put(R.id.closeButton, 3);
    }
}
