/*
 * Binds an inflated sign_up_options view. SIGNUP_VIEW_IDS gives 14 ids slots 1 to 14 and
 * mapBindings fills a 15-slot array. Only four slots reach base class fields, while the other ten
 * are cast only to check their type. dirtyFlags records pending bindings: the constructor leaves
 * it at 1 through invalidateAll, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.brinonor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class SignUpOptionsBinding extends SignUpOptionsBase {
    // Layout view ids mapped to their index in the bound view array.
    public static final SparseIntArray SIGNUP_VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SIGNUP_VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.topLayout, 1);
        sparseIntArray.put(R.id.logo, 2);
        sparseIntArray.put(R.id.signUpSubtitle, 3);
        sparseIntArray.put(R.id.signUpMsg, 4);
        sparseIntArray.put(R.id.radioGroup, 5);
        sparseIntArray.put(R.id.consumerButton, 6);
        // businessButton at 7 and continueWithGoogle at 10 are in the table but have no base
        // field, so only the casts in the constructor touch them.
        sparseIntArray.put(R.id.businessButton, 7);
        sparseIntArray.put(R.id.continueWithEmail, 8);
        sparseIntArray.put(R.id.continueWithFacebook, 9);
        sparseIntArray.put(R.id.continueWithGoogle, 10);
        sparseIntArray.put(R.id.iHaveAnAccountTV, 11);
        sparseIntArray.put(R.id.signInTV, 12);
        sparseIntArray.put(R.id.guidelineStart, 13);
        sparseIntArray.put(R.id.guidelineEnd, 14);
    }

    public SignUpOptionsBinding(View view) {
        // 15 slots hold the root at 0 plus the 14 table ids.
        this(view, ViewDataBinding.mapBindings(null, view, 15, null, SIGNUP_VIEW_IDS));
    }

    // viewsWithIds holds the views mapped through SIGNUP_VIEW_IDS, the root at index 0
    private SignUpOptionsBinding(View view, Object[] viewsWithIds) {
        // Only slots 6, 8, 9 and 12 become fields, passed in the base order: consumer, email,
        // Facebook, sign-in.
        super(
                null,
                view,
                (MaterialRadioButton) viewsWithIds[6],
                (MaterialButton) viewsWithIds[8],
                (MaterialButton) viewsWithIds[9],
                (TextView) viewsWithIds[12]
        );
        this.dirtyFlags = -1;
        // Views without a field are still type-checked.
        MaterialRadioButton businessButton = (MaterialRadioButton) viewsWithIds[7];
        MaterialButton continueWithGoogleButton = (MaterialButton) viewsWithIds[10];
        Guideline guidelineEnd = (Guideline) viewsWithIds[14];
        Guideline guidelineStart = (Guideline) viewsWithIds[13];
        TextView haveAccountTextView = (TextView) viewsWithIds[11];
        ImageView logo = (ImageView) viewsWithIds[2];
        RadioGroup radioGroup = (RadioGroup) viewsWithIds[5];
        TextView signUpMessage = (TextView) viewsWithIds[4];
        TextView signUpSubtitle = (TextView) viewsWithIds[3];
        // topLayout is cast only to View, so any widget type passes at slot 1.
        View topLayout = (View) viewsWithIds[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) viewsWithIds[0];
        // Clears the root's plain tag and attaches this binding to the root under
        // R.id.dataBinding.
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks bindings dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is 1 before requestRebind runs, so hasPendingBindings is already true when a
        // rebind is scheduled.
        requestRebind();
    }
}
