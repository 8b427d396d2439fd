package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for the change password screen: the close button, both password inputs and the submit
 * button. ChangePasswordBinding maps the other views of the layout without keeping them.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextInputEditText confirmPasswordEt;
    public final TextInputEditText passwordEt;
    public final MaterialButton submitButton;

    public DataBindingBase(Object component, View root, ImageView closeButton, TextInputEditText confirmPasswordEt, TextInputEditText passwordEt, MaterialButton submitButton) {
        super(component, root, 0);
        this.closeButton = closeButton;
        this.confirmPasswordEt = confirmPasswordEt;
        this.passwordEt = passwordEt;
        this.submitButton = submitButton;
    }

    public static DataBindingBase inflate(LayoutInflater inflater) {
        return new ChangePasswordBinding(inflater.inflate(com.brinonor.R.layout.change_password, null, false));
    }
}
