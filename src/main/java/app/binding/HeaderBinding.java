/*
 * Binds a two-slot header layout: the ConstraintLayout root at 0 and the headerName TextView at 1,
 * which goes to HeaderLayoutBase. The constructor clears the root tag, stores the binding on the
 * view and marks it dirty, and the flag methods then only track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

public final class HeaderBinding extends HeaderLayoutBase {
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap2.put(R.id.headerName, 1);
    }

    public HeaderBinding(View view) {
        // Size 2 is the root plus headerName, the one id in viewIdMap2.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap2));
    }

    // bindings holds the views found under view, indexed as in viewIdMap2
    private HeaderBinding(View view, Object[] bindings) {
        // If the layout lacks headerName, slot 1 stays null and so does the field.
        super(null, view, (TextView) bindings[1]);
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
            // Clearing the flag is the whole rebind; the header text is left as callers set it.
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
