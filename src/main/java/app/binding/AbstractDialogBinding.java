/*
 * Base binding for a two-text dialog: subclasses find the views and pass them in, and this class
 * stores them as final fields and registers zero observed fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView primaryText;
    public final TextView secondaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The component goes first to the superclass, as it does here.
     */
    public AbstractDialogBinding(Object component, View root, TextView primaryText, TextView secondaryText) {
        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
