/*
 * Binds the recycler_list layout: a two-entry table maps tvTitle and rvList to slots, mapBindings
 * fills a three-slot array from the root LinearLayout, and only the RecyclerView is passed up as
 * rvList. With no variables, the dirty flag just records a pending rebind, set by invalidateAll
 * and cleared by executeBindings without writing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.R;

public final class RecyclerListBinding extends BaseRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public RecyclerListBinding(final View view) {
        // 3 slots: the root at 0, tvTitle at 1 and rvList at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, RecyclerListBinding.sViewsWithIds));
    }
    // objects holds the views mapped through sViewsWithIds, the root at index 0
    private RecyclerListBinding(View v, Object[] objects) {
        // Only slot 2, rvList, is kept; the tvTitle view at slot 1 is looked up but dropped.
        super(null, v, (RecyclerView) objects[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        // Keeps this binding on the root under the R.id.dataBinding key.
        v.setTag(R.id.dataBinding, this);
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
            // Clearing the flag is the entire rebind; no view is written.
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
        // Slots must stay below the 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        RecyclerListBinding.sViewsWithIds.put(R.id.tvTitle, 1);
        RecyclerListBinding.sViewsWithIds.put(R.id.rvList, 2);
    }
}
