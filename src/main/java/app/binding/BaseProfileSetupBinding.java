/*
 * Holds the profile-setup form's views: first and last name inputs with their TextInputLayout
 * wrappers, a country auto-complete field with its wrapper, a sector auto-complete field, a finish
 * button and a close icon. inflate creates the profile_setup layout and wraps it in
 * ProfileSetupBinding, whose constructor finds each view and passes it up here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseProfileSetupBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ImageView closeButton;
    public final MaterialAutoCompleteTextView countryAutoTv;
    public final TextInputLayout countryIl;
    public final MaterialButton finishButton;
    public final TextInputEditText firstNameEt;
    public final TextInputLayout firstNameIl;
    public final TextInputEditText lastNameEt;
    public final TextInputLayout lastNameIl;
    /**
     * Unlike country and the two name fields, sector has no TextInputLayout field here, only its
     * auto-complete view.
     */
    public final MaterialAutoCompleteTextView sectorTv;
    public BaseProfileSetupBinding(Object object, final View view, final ImageView closeButton, final MaterialAutoCompleteTextView countryAutoTv, final TextInputLayout countryIl, final MaterialButton finishButton, final TextInputEditText firstNameEt, final TextInputLayout firstNameIl, final TextInputEditText lastNameEt, final TextInputLayout lastNameIl, final MaterialAutoCompleteTextView sectorTv) {
        super(object, view, 0);
        this.closeButton = closeButton;
        this.countryAutoTv = countryAutoTv;
        this.countryIl = countryIl;
        this.finishButton = finishButton;
        this.firstNameEt = firstNameEt;
        this.firstNameIl = firstNameIl;
        this.lastNameEt = lastNameEt;
        this.lastNameIl = lastNameIl;
        this.sectorTv = sectorTv;
    }

    /**
     * Inflates with no parent and returns a detached root; unlike the recycler, text-views and
     * toolbar bindings there is no option to attach it.
     */
    public static BaseProfileSetupBinding inflate(LayoutInflater inflater) {
        return new ProfileSetupBinding(inflater.inflate(com.brinonor.R.layout.profile_setup, null, false));
    }
}
