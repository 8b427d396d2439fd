package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Base for dialogs that expose two text views, both fixed at construction.
 */
public abstract class AbstractDialogBinding extends e_2 {

    public static final int DEFAULT_VALUE;

    public final TextView primaryText;
    public final TextView secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The component goes last to the superclass, although it comes first here.
     */
    public AbstractDialogBinding(Object component, View root, TextView primaryText, TextView secondaryText) {
        super(0, root, component);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
