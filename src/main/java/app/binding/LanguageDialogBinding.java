/*
 * Binds a language-choice dialog layout with a title, four language buttons and a cancel button.
 * The constructor maps eight view slots from viewIds, hands five of them to
 * AbstractLanguageDialogBinding, tags the root with this binding and calls invalidateAll.
 * executeBindings only clears dirtyFlags, so a rebind pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinonor.R;

public final class LanguageDialogBinding extends AbstractLanguageDialogBinding {

    /**
     * Uses slot numbers 1 to 7. With the root in slot 0, the mapped array needs 8 entries, which
     * is the count passed to mapBindings.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.id.linearLayout, 1);
        viewIds.put(com.brinonor.R.id.txtDialogTitle, 2);
        viewIds.put(com.brinonor.R.id.dutchBtn, 3);
        viewIds.put(com.brinonor.R.id.englishBtn, 4);
        viewIds.put(com.brinonor.R.id.frenchBtn, 5);
        viewIds.put(com.brinonor.R.id.germanBtn, 6);
        viewIds.put(com.brinonor.R.id.cancelBtn, 7);
    }

    public LanguageDialogBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }
    private LanguageDialogBinding(View root, Object[] bindings) {
        // The base order puts cancel first, then the languages: slot 7 becomes firstText, and
        // slots 3 to 6 (dutchBtn, englishBtn, frenchBtn, germanBtn) become secondText through
        // fifthText.
        super(null, root, (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6]);
        // Slots 1 and 2 are type-checked by these casts but kept only in locals.
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView txtDialogTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
