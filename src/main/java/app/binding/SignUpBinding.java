/*
 * Binds a sign-up form: mapBindings fills eleven slots from viewIdMap2 with the ScrollView root at
 * 0, and the constructor passes three edit texts, their input layouts, the sign-up button and the
 * terms text to AbstractFormBinding. The two guidelines are only type-checked. A dirty flag set by
 * invalidateAll and cleared by executeBindings under the binding's lock is the only state.
 */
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

public final class SignUpBinding extends AbstractFormBinding {
    /**
     * Each input layout takes an odd slot and its edit text the next even one, for example emailIl
     * at 1 and emailEt at 2; the constructor relies on this pairing.
     */
    public static final SparseIntArray viewIdMap2 = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIdMap2.put(R.id.emailIl, 1);
        viewIdMap2.put(R.id.emailEt, 2);
        viewIdMap2.put(R.id.passwordIl, 3);
        viewIdMap2.put(R.id.passwordEt, 4);
        viewIdMap2.put(R.id.confirmPasswordIl, 5);
        viewIdMap2.put(R.id.confirmPasswordEt, 6);
        viewIdMap2.put(R.id.termsAndPrivacyPolicy, 7);
        viewIdMap2.put(R.id.signUpButton, 8);
        viewIdMap2.put(R.id.guidelineStart, 9);
        viewIdMap2.put(R.id.guidelineEnd, 10);
    }

    public SignUpBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIdMap2));
    }

    // bindings holds the views found under view, indexed as in viewIdMap2
    private SignUpBinding(View view, Object[] bindings) {
        // The order follows the base constructor, not the slots: the confirm password pair (6, 5)
        // comes first, then email (2, 1), password (4, 3), the button (8) and the terms text (7).
        super(null, view, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[3], (MaterialButton) bindings[8], (TextView) bindings[7]);
        // Type checks for views that the base class does not keep
        Guideline guidelineEnd = (Guideline) bindings[10];
        Guideline guidelineStart = (Guideline) bindings[9];
        ((ScrollView) bindings[0]).setTag(null);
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
            // No bound expressions exist, so resetting the flag is all a rebind does.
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
