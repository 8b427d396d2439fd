package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the delete dialog: cancel, delete and edit buttons, in the order DeleteDialogBinding
 * passes them. The title and the button row are mapped there but not kept.
 */
public abstract class DeleteDialogBase extends ViewDataBinding {
    public final TextView cancelButton;
    public final TextView deleteButton;
    public final TextView editButton;

    public DeleteDialogBase(Object component, View root, TextView cancelButton, TextView deleteButton, TextView editButton) {
        super(component, root, 0);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
    }

    public static DeleteDialogBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DeleteDialogBinding binding = new DeleteDialogBinding(inflater.inflate(com.brinonor.R.layout.delete_dialog, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
