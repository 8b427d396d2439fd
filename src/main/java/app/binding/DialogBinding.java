package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

/**
 * Binding for the dialog layout.
 */
public final class DialogBinding extends BaseDialogBinding {
    /**
     * Maps view ids to their index in the bound views.
     */
    public static final SparseIntArray viewIndexMap;
    // static block
    static {
        // Indices 1 to 4 plus the root at index 0 give the 5 slots requested in the public
        // constructor.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.dialogTitle, 1);
        viewIndexMap.put(R.id.dialogMessage, 2);
        viewIndexMap.put(R.id.cancelButton, 3);
        viewIndexMap.put(R.id.closeButton, 4);
    }
    /**
     * Binding state.
     */
    public long dirtyFlags = -1L;

    /**
     * Constructor with initialized views.
     */
    public DialogBinding(View contentView) {
        this(contentView, ViewDataBinding.mapBindings(null, contentView, 5, null, viewIndexMap));
    }

    /**
     * Binds the views mapped from the root view.
     */
    private DialogBinding(View contentView, Object[] views) {
        // Arguments run in reverse index order: cancelButton comes first from views[3] and
        // dialogTitle last from views[1]. Only closeButton is cast to Button.
        super(null, contentView, ((TextView) views[3]), ((Button) views[4]), ((TextView) views[2]), ((TextView) views[1]));
        ((ConstraintLayout) views[0]).setTag(null);
        contentView.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 in place of the initial -1.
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
        // The lock covers only the flag write. requestRebind runs after it is released.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
