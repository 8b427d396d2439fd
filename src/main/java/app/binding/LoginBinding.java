package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the login layout.
 */
public final class LoginBinding extends LoginLayoutBase {
    /**
     * Maps view ids to their index in the bound views.
     */
    public static final SparseIntArray viewIndexMap;
    // static block
    static {
        // Indices 1 to 8 plus the root at index 0 give the 9 slots requested in the public
        // constructor.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.emailIl, 1);
        viewIndexMap.put(R.id.emailEt, 2);
        viewIndexMap.put(R.id.passwordIl, 3);
        viewIndexMap.put(R.id.passwordEt, 4);
        viewIndexMap.put(R.id.forgotPassword, 5);
        viewIndexMap.put(R.id.loginButton, 6);
        viewIndexMap.put(R.id.guidelineStart, 7);
        viewIndexMap.put(R.id.guidelineEnd, 8);
    }
    /**
     * Binding state.
     */
    public long dirtyFlags = -1L;

    /**
     * Constructor with initialized views.
     */
    public LoginBinding(View contentView) {
        this(contentView, ViewDataBinding.mapBindings(null, contentView, 9, null, viewIndexMap));
    }

    /**
     * Binds the views mapped from the root view.
     */
    private LoginBinding(View contentView, Object[] views) {
        // Order follows the base constructor, not the indices, so views[2] (emailEt) comes before
        // views[1] (emailIl). Each index must match its cast type.
        super(null, contentView, ((TextInputEditText) views[2]), ((TextInputLayout) views[1]), ((TextView) views[5]), ((MaterialButton) views[6]), ((TextInputEditText) views[4]), ((TextInputLayout) views[3]));
        // The guidelines are only type-checked, not kept
        Guideline guidelineEnd = (Guideline) views[8];
        // A null entry passes a cast, so only a view of the wrong type fails here.
        Guideline guidelineStart = (Guideline) views[7];
        ((ScrollView) views[0]).setTag(null);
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
        // All access to dirtyFlags holds this binding's monitor. invalidateAll calls requestRebind only after releasing
        // it.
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
