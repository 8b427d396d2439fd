package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinonor.R;

/**
 * Binds the language picker dialog. Its root is a ConstraintLayout at slot 0.
 */
public final class LanguageDialogBinding extends AbstractLanguageDialogBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.ViewIdResources.linearLayout, 1);
        viewIds.put(com.brinonor.R.ViewIdResources.txtDialogTitle, 2);
        viewIds.put(com.brinonor.R.ViewIdResources.dutchBtn, 3);
        viewIds.put(com.brinonor.R.ViewIdResources.englishBtn, 4);
        viewIds.put(com.brinonor.R.ViewIdResources.frenchBtn, 5);
        viewIds.put(com.brinonor.R.ViewIdResources.germanBtn, 6);
        viewIds.put(com.brinonor.R.ViewIdResources.cancelBtn, 7);
    }

    public LanguageDialogBinding(View root) {
        // 8 slots: indexes 1 to 7, plus the root.
        this(root, androidx.databinding.e_2.r0(root, 8, null, viewIds));
    }
    private LanguageDialogBinding(View root, Object[] bindings) {
        // firstText gets slot 7 (cancelBtn). Fields two to five get slots 3 to 6 (dutchBtn,
        // englishBtn, frenchBtn, germanBtn), so no language button sits in the first field.
        super(null, root, (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6]);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView txtDialogTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets code holding the root view look this binding up.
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
