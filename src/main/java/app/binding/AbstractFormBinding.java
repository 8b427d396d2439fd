/*
 * Base binding for a form with three text inputs, each paired with a TextInputLayout, plus a
 * submit button and an error text view. Subclasses pass the views in, and inflate builds a
 * SignUpBinding from the sign_up layout and can attach it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdInputLayout;
    public final MaterialButton submitButton;
    public final TextView errorView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Inputs and their layouts alternate in the parameter list (input, layout, input, layout and
     * so on), so a subclass must interleave them in that order. Adjacent inputs share a type and
     * can be swapped without any error.
     */
    public AbstractFormBinding(Object component, View root, TextInputEditText firstInput, TextInputLayout firstInputLayout, TextInputEditText secondInput, TextInputLayout secondInputLayout, TextInputEditText thirdInput, TextInputLayout thirdInputLayout, MaterialButton submitButton, TextView errorView) {
        super(component, root, 0);
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.submitButton = submitButton;
        this.errorView = errorView;
    }

    public static AbstractFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand if asked, so the binding wraps the layout
        // root rather than the parent. attachToParent true with a null parent throws
        // NullPointerException.
        SignUpBinding binding = new SignUpBinding(inflater.inflate(com.brinonor.R.layout.sign_up, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
