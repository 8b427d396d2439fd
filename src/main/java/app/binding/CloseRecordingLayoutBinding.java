/*
 * Binds the close-recording layout, which has two buttons and no variables. inflate maps the
 * buttons by id into slots, the constructor takes them out of those slots, and every binding step
 * does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.brinonor.R;

/**
 * Binding of the dialog that asks before a new recording is discarded: its confirm and cancel
 * buttons.
 */
public final class CloseRecordingLayoutBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not used for a
     * button.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final Button confirmButton;
    public final Button cancelButton;

    static {
        viewIds.put(R.id.confirmButton, 1);
        viewIds.put(R.id.cancelButton, 2);
    }

    private CloseRecordingLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.confirmButton = (Button) bindings[1];
        this.cancelButton = (Button) bindings[2];
        root.setTag(null);
        // Storing the binding under this tag lets the data binding library find it again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
    }

    public static CloseRecordingLayoutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.close_recording_layout, null, false);
        // The array size 3 covers slots 0 to 2, the highest slot in viewIds being 2.
        return new CloseRecordingLayoutBinding(root, mapBindings(null, root, 3, null, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever bound, so there is never work pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
