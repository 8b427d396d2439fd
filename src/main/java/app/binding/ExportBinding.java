/*
 * Binds the views of the export layout for ExportLayoutBase2. mapBindings fills a six-slot array
 * from viewIdMap2, and the constructor passes the cancel button, list and next button to the base
 * while only type-checking the toolbar and its title. A dirty flag, set by invalidateAll and
 * cleared by executeBindings under the binding's lock, is the only state; no variables or fields
 * are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.R;

public final class ExportBinding extends ExportLayoutBase2 {
    /**
     * Slots 1 to 5 here fix the indexes the constructor reads; slot 0 is the ConstraintLayout
     * root, which is why the array size is 6.
     */
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap2.put(R.id.toolbar, 1);
        viewIdMap2.put(R.id.cancelButton, 2);
        viewIdMap2.put(R.id.toolbarTitle, 3);
        viewIdMap2.put(R.id.nextButton, 4);
        viewIdMap2.put(R.id.exportRv, 5);
    }

    public ExportBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap2));
    }

    // bindings holds the views found under view, indexed as in viewIdMap2
    private ExportBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[4]);
        // Type checks for views that the base class does not keep
        Toolbar toolbar = (Toolbar) bindings[1];
        TextView toolbarTitle = (TextView) bindings[3];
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
            // Nothing is written to the views; resetting the flag completes the rebind.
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
