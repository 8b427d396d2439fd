/*
 * Binds a layout with a toolbar, its title, a close button and a FrameLayout container under a
 * ConstraintLayout root. mapBindings fills five slots from viewIdMap2; the constructor passes the
 * close button, toolbar and title to ToolbarLayoutBase and only type-checks the container. The
 * flag methods record whether a rebind is pending and bind nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class ToolbarContainerBinding extends ToolbarLayoutBase {
    /**
     * Slot numbers here fix the indexes read in the constructor; for example, closeButton at 3 is
     * passed as the ImageView.
     */
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap2.put(R.id.toolbar, 1);
        viewIdMap2.put(R.id.toolbarTitle, 2);
        viewIdMap2.put(R.id.closeButton, 3);
        viewIdMap2.put(R.id.container, 4);
    }

    public ToolbarContainerBinding(View view) {
        // Size 5 is the root plus the four mapped ids; adding an id means raising it.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap2));
    }

    // bindings holds the views found under view, indexed as in viewIdMap2
    private ToolbarContainerBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (Toolbar) bindings[1], (TextView) bindings[2]);
        // Type check for a view that the base class does not keep
        FrameLayout container = (FrameLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Any nonzero value counts as pending until executeBindings clears it.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }
}
