/*
 * Keeps typed references to a form made of four dropdowns, five text fields, three input layouts,
 * a constraint Group and a submit button, all filled in once by a subclass through the
 * constructor. inflate is the only factory shown here. It inflates the business_form layout, wraps
 * it in BusinessFormBinding and returns that object as this type, optionally adding its root to a
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CardDetailsFormBase extends ViewDataBinding {
    public final MaterialAutoCompleteTextView dropdownFirst;
    public final MaterialAutoCompleteTextView dropdownFourth;
    public final MaterialAutoCompleteTextView dropdownSecond;
    public final MaterialAutoCompleteTextView dropdownThird;
    public final Group detailsGroup;
    public final TextInputLayout layoutFourth;
    public final TextInputLayout layoutSecond;
    public final TextInputLayout layoutThird;
    public final MaterialButton submitButton;
    public final TextInputEditText textFieldFifth;
    public final TextInputEditText textFieldFirst;
    public final TextInputEditText textFieldFourth;
    public final TextInputEditText textFieldSecond;
    public final TextInputEditText textFieldThird;

    /**
     * Parameters are positional and mix types. After obj and view, the 1st and 4th arguments are
     * dropdowns and the 3rd is a text field, so a subclass must pass views in exactly this order,
     * and swapping two same-typed views still compiles.
     */
    public CardDetailsFormBase(Object obj, View view, MaterialAutoCompleteTextView materialAutoCompleteTextView, Group group, TextInputEditText textInputEditText, MaterialAutoCompleteTextView materialAutoCompleteTextView2, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, MaterialButton materialButton, TextInputEditText textInputEditText3, TextInputLayout textInputLayout2, MaterialAutoCompleteTextView materialAutoCompleteTextView3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout3, MaterialAutoCompleteTextView materialAutoCompleteTextView4, TextInputEditText textInputEditText5) {
        super(obj, view, 0);
        this.dropdownFirst = materialAutoCompleteTextView;
        this.detailsGroup = group;
        this.textFieldFirst = textInputEditText;
        this.dropdownSecond = materialAutoCompleteTextView2;
        this.layoutSecond = textInputLayout;
        this.textFieldSecond = textInputEditText2;
        this.submitButton = materialButton;
        this.textFieldThird = textInputEditText3;
        this.layoutThird = textInputLayout2;
        this.dropdownThird = materialAutoCompleteTextView3;
        this.textFieldFourth = textInputEditText4;
        this.layoutFourth = textInputLayout3;
        this.dropdownFourth = materialAutoCompleteTextView4;
        this.textFieldFifth = textInputEditText5;
    }

    /**
     * Inflating with attachToRoot false lets the binding be built before any attachment. When
     * attachToParent is true, parent must be non-null because the root is then added to it. The
     * return type requires BusinessFormBinding to be a subclass of this class.
     */
    public static CardDetailsFormBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        BusinessFormBinding binding = new BusinessFormBinding(inflater.inflate(com.brinonor.R.layout.business_form, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
