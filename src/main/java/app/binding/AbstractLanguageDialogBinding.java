/*
 * Base binding for a dialog with five text views, stored as final fields in the order subclasses
 * pass them. Its inflate builds a LanguageDialogBinding from the language_dialog layout and
 * optionally attaches the root to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLanguageDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractLanguageDialogBinding(Object component, View root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(component, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public static AbstractLanguageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root. Attaching happens
        // afterwards with addView, which needs a non-null parent.
        LanguageDialogBinding binding = new LanguageDialogBinding(inflater.inflate(com.brinonor.R.layout.language_dialog, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
