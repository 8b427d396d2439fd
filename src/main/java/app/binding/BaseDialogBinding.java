/*
 * Holds the title, message and two buttons of the dialog layout and inflates that layout into a
 * DialogBinding, which maps the views and passes them to this constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;

    /**
     * components in the layout.
     */
    public final TextView cancelButton;
    public final Button closeButton;
    public final TextView dialogMessage;
    public final TextView dialogTitle;

    public BaseDialogBinding(final Object parentComponent, View parentView, TextView cancelButton, Button closeButton, TextView dialogMessage, TextView dialogTitle) {
        // 0 means ViewDataBinding tracks no observable fields for this layout.
        super(parentComponent, parentView, 0);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }

    public static BaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; the root is added to it below when
        // attachToParent is true.
        DialogBinding binding = new DialogBinding(inflater.inflate(com.brinonor.R.layout.dialog, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
