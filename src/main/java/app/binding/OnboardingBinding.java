/*
 * Binds the onboarding layout: a ConstraintLayout root holding a ViewPager2, a TabLayout of dots,
 * title and description texts, and next and skip controls. The constructor maps seven slots and
 * passes all of them, root included, to AbstractOnboardingBinding, so every mapped view ends up in
 * a field. invalidateAll sets dirtyFlags to 1, and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.brinonor.R;
import com.google.android.material.tabs.TabLayout;

public final class OnboardingBinding extends AbstractOnboardingBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.brinonor.R.id.skipButton, 1);
        viewIds.put(com.brinonor.R.id.onboardingVp, 2);
        viewIds.put(com.brinonor.R.id.onboarding_page_title, 3);
        viewIds.put(com.brinonor.R.id.onboarding_page_description, 4);
        viewIds.put(com.brinonor.R.id.nextButton, 5);
        viewIds.put(com.brinonor.R.id.dotsTabLayout, 6);
    }

    public OnboardingBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, viewIds));
    }
    private OnboardingBinding(View root, Object[] bindings) {
        // Argument order follows the base parameters: slot 6 dotsTabLayout, 5 nextButton, 4
        // description, 3 title, 0 root, 2 pager, 1 skipButton.
        super(null, root, (TabLayout) bindings[6], (com.google.android.material.button.MaterialButton) bindings[5],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3],
                (ConstraintLayout) bindings[0], (ViewPager2) bindings[2], (android.widget.TextView) bindings[1]);
        // Reads the inherited rootLayout field, which holds slot 0 and is valid only after super
        // has assigned it.
        rootLayout.setTag(null);
        // This is a keyed tag, separate from the plain tag cleared above.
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
