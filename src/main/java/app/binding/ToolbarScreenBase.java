/*
 * Holds twelve toolbar-screen views as final fields set once through the constructor: a Toolbar,
 * three images, three text views, two text inputs, a dropdown, a progress bar and an action
 * button. inflate builds a ToolbarEditorBinding from toolbar_editor, which the return type
 * requires to be a subclass, and adds its root to parent only on request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ToolbarScreenBase extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView captionText;
    public final ImageView clearImage;
    public final ImageView leadingImage;
    public final ProgressBar loadingProgress;
    public final TextInputEditText noteField;
    public final MaterialAutoCompleteTextView searchDropdown;
    public final TextInputEditText searchField;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final ImageView trailingImage;

    /**
     * Arguments are positional, and three ImageView, three TextView and two TextInputEditText
     * slots are interleaved. The first image becomes leadingImage, the second trailingImage and
     * the third clearImage, so an ordering mistake compiles without any error.
     */
    public ToolbarScreenBase(Object obj, View view, ImageView imageView, MaterialButton materialButton, TextView textView, MaterialAutoCompleteTextView materialAutoCompleteTextView, ProgressBar progressBar, ImageView imageView2, TextInputEditText textInputEditText, ImageView imageView3, TextView textView2, TextView textView3, TextInputEditText textInputEditText2, Toolbar toolbar2) {
        super(obj, view, 0);
        this.leadingImage = imageView;
        this.actionButton = materialButton;
        this.titleText = textView;
        this.searchDropdown = materialAutoCompleteTextView;
        this.loadingProgress = progressBar;
        this.trailingImage = imageView2;
        this.searchField = textInputEditText;
        this.clearImage = imageView3;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.noteField = textInputEditText2;
        this.toolbar = toolbar2;
    }

    /**
     * parent supplies layout params during inflation, and it must be non-null when attachToParent
     * is true.
     */
    public static ToolbarScreenBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ToolbarEditorBinding binding = new ToolbarEditorBinding(inflater.inflate(com.brinonor.R.layout.toolbar_editor, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
