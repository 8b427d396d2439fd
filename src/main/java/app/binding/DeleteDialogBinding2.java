package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinonor.R;

/**
 * Binds the delete confirmation dialog. Its root is a ConstraintLayout at slot 0.
 */
public final class DeleteDialogBinding2 extends AbstractDialogBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.ViewIdResources.linearLayout, 1);
        viewIds.put(com.brinonor.R.ViewIdResources.txtDialogTitle, 2);
        viewIds.put(com.brinonor.R.ViewIdResources.deleteBtn, 3);
        viewIds.put(com.brinonor.R.ViewIdResources.cancelBtn, 4);
    }

    public DeleteDialogBinding2(View root) {
        // 5 slots: indexes 1 to 4, plus the root.
        this(root, androidx.databinding.e_2.r0(root, 5, null, viewIds));
    }
    private DeleteDialogBinding2(View root, Object[] bindings) {
        // primaryText receives slot 4 (cancelBtn) and secondaryText receives slot 3 (deleteBtn).
        // Swapping these changes which button each field refers to.
        super(null, root, (TextView) bindings[4], (TextView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView txtDialogTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets the binding be found from the root view.
        root.setTag(R.ViewIdResources.dataBinding, this);
        p0();
    }
    @Override
    public final void p0() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        s0();
    }
    @Override
    public final boolean n0() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
