/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout container; neither view is handed
 * to AbstractEmptyBinding, which receives only the root view. mapBindings fills two slots from
 * viewIdMap2, the constructor type-checks the container and registers the binding on the view, and
 * the flag methods track only whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class RecorderBinding extends AbstractEmptyBinding {
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap2.put(R.id.recorderContainer, 1);
    }

    public RecorderBinding(View view) {
        // Size 2 covers the root at slot 0 and recorderContainer at slot 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap2));
    }

    // bindings holds the views found under view, indexed as in viewIdMap2
    private RecorderBinding(View view, Object[] bindings) {
        super(null, view);
        // Type check for a view that the base class does not keep
        FrameLayout recorderContainer = (FrameLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be found from the view later.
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
            // Any nonzero value reads as pending until executeBindings clears it to 0.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
