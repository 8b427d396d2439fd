/*
 * Wraps a text item view whose root holds one TextView. Data binding maps the root and textTV into
 * a two-slot array, and the TextView is passed to BaseTextItemBinding. dirtyFlags starts at -1, is
 * set to 1 by invalidateAll during construction, and returns to 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

/**
 * Binding for a text item layout.
 */
public final class TextItemBinding extends BaseTextItemBinding {
    /**
     * Maps view ids to their index in the bound views.
     */
    public static final SparseIntArray viewIndexMap;
    // static block
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.textTV, 1);
    }
    /**
     * Binding state.
     */
    public long dirtyFlags = -1L;

    /**
     * Constructor with initialized views.
     */
    public TextItemBinding(View contentView) {
        // 2 means slot 0 for the root ConstraintLayout and slot 1 for textTV.
        this(contentView, ViewDataBinding.mapBindings(null, contentView, 2, null, viewIndexMap));
    }

    /**
     * Binds the views mapped from the root view.
     */
    private TextItemBinding(View contentView, Object[] views) {
        // Slot 1 must hold a TextView; the cast throws if the layout puts another widget type
        // under textTV.
        super(null, contentView, ((TextView) views[1]));
        ((ConstraintLayout) views[0]).setTag(null);
        contentView.setTag(R.id.dataBinding, this);
        // The binding is already tagged on the view before invalidateAll requests the first pass,
        // so the view can lead back to this binding from then on.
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
