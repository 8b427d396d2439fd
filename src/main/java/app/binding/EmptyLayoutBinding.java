/*
 * Binds a layout whose only mapped view is its FrameLayout root; no id map is passed to
 * mapBindings, so the bindings array has a single slot. The constructor clears the root's tag,
 * stores the binding on the view and marks it dirty, and the remaining methods only set, test and
 * clear that dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class EmptyLayoutBinding extends EmptyLayoutBase {
    public long mDirtyFlags = -1L;

    public EmptyLayoutBinding(View view) {
        // Size 1 holds just the root at slot 0.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    // bindings holds only the root view
    private EmptyLayoutBinding(View view, Object[] bindings) {
        super(view, null);
        ((FrameLayout) bindings[0]).setTag(null);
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
            // Clearing the flag is the whole rebind, since nothing is bound to the view.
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
            mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
