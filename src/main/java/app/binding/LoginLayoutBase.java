/*
 * Keeps the email and password edit texts with their input layouts, an info text and an action
 * button as final public fields, set once in the constructor. inflate builds a LoginBinding from
 * the login layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginLayoutBase extends ViewDataBinding {
    public static final int includeIndex;
    public final TextInputEditText emailEditText;
    public final TextInputLayout emailLayout;
    public final TextView infoText;
    public final MaterialButton actionButton;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordLayout;

    static {
        includeIndex = 0;
    }

    public LoginLayoutBase(Object dispatchingComponent, View object, TextInputEditText emailEditText, TextInputLayout emailLayout, TextView infoText, MaterialButton actionButton, TextInputEditText passwordEditText, TextInputLayout passwordLayout) {
        // The last argument is 0, as in every base here without an included binding.
        super(dispatchingComponent, object, 0);
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
    }

    /**
     * Inflates with no parent and does not attach, so layout params are left to whoever adds the
     * root to a container.
     */
    public static LoginLayoutBase inflate(LayoutInflater inflater) {
        return new LoginBinding(inflater.inflate(com.brinonor.R.layout.login, null, false));
    }
}
