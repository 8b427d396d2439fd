package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.e_2;

public abstract class BaseDialogBinding extends e_2 {
    public static final int NO_INDEX = 0;

    /**
     * components in the layout.
     */
    public final TextView cancelButton;
    public final Button closeButton;
    public final TextView dialogMessage;
    public final TextView dialogTitle;

    /**
     * cancelButton is a TextView while closeButton is a Button, so subclasses must pass the two in
     * this order.
     */
    public BaseDialogBinding(final Object parentComponent, View parentView, TextView cancelButton, Button closeButton, TextView dialogMessage, TextView dialogTitle) {
        super(0, parentView, parentComponent);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }
}
