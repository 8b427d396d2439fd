package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

/**
 * The only id-mapped view is the FrameLayout at index 1, and the base keeps no field for it.
 */
public final class ExportLayoutBinding extends ExportLayoutBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray EXPORT_VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        EXPORT_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.exportContainer, 1);
    }

    public ExportLayoutBinding(View view) {
        // Length 2 is the root at 0 plus exportContainer at 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, EXPORT_VIEW_IDS));
    }

    // viewsWithIds holds the views mapped through EXPORT_VIEW_IDS, the root at index 0
    private ExportLayoutBinding(View view, Object[] viewsWithIds) {
        super(null, view);
        this.dirtyFlags = -1;
        // Views without a field are still type-checked.
        FrameLayout exportContainer = (FrameLayout) viewsWithIds[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) viewsWithIds[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings() stays true until executeBindings() runs.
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
            this.dirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value counts as dirty, including the initial -1.
     */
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
