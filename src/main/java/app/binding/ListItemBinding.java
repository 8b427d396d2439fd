/*
 * Wraps one selectable list item view. Data binding collects the root and three child views into a
 * four-slot array, and the private constructor hands the icon, root, name and selection views to
 * StatusItemLayoutBase. dirtyFlags is the only state: it starts dirty and is cleared by
 * executeBindings, because the binding has no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

/**
 * Binding for a selectable list item layout.
 */
public final class ListItemBinding extends StatusItemLayoutBase {
    /**
     * Maps view ids to their index in the bound views.
     */
    public static final SparseIntArray viewIndexMap;
    // static block
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.itemIcon, 1);
        viewIndexMap.put(R.id.itemName, 2);
        viewIndexMap.put(R.id.itemSelection, 3);
    }
    /**
     * Binding state.
     */
    public long dirtyFlags = -1L;

    /**
     * Constructor with initialized views.
     */
    public ListItemBinding(View contentView) {
        // 4 is the slot count: slot 0 for the root plus the three ids in viewIndexMap.
        this(contentView, ViewDataBinding.mapBindings(null, contentView, 4, null, viewIndexMap));
    }

    /**
     * Binds the views mapped from the root view.
     */
    private ListItemBinding(View contentView, Object[] views) {
        // Slots are passed in the order 1, 0, 2, 3 to match the base constructor's parameters,
        // which take the icon first and then the root ConstraintLayout.
        super(null, contentView, ((ImageView) views[1]), ((ConstraintLayout) views[0]), ((TextView) views[2]), ((ImageView) views[3]));
        rootLayout.setTag(null);
        contentView.setTag(R.id.dataBinding, this);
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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
