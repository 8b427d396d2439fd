/*
 * Gives typed access to four sign-up views: the consumer radio button, the email and Facebook
 * buttons, and the sign-in text. SignUpOptionsBinding fills them through the constructor. inflate
 * builds that subclass from sign_up_options and adds its root to parent only when attachToParent
 * is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class SignUpOptionsBase extends ViewDataBinding {
    public final MaterialRadioButton consumerButton;
    public final MaterialButton continueWithEmailButton;
    public final MaterialButton continueWithFacebookButton;
    public final TextView signInTextView;

    /**
     * The two MaterialButton arguments are email, then Facebook, so swapping them still compiles
     * but crosses the fields.
     */
    public SignUpOptionsBase(Object obj, View view, MaterialRadioButton materialRadioButton, MaterialButton materialButton, MaterialButton materialButton2, TextView textView) {
        super(obj, view, 0);
        this.consumerButton = materialRadioButton;
        this.continueWithEmailButton = materialButton;
        this.continueWithFacebookButton = materialButton2;
        this.signInTextView = textView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static SignUpOptionsBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        SignUpOptionsBinding binding = new SignUpOptionsBinding(inflater.inflate(com.brinonor.R.layout.sign_up_options, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
