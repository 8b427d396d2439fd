package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextItemBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;

    /**
     * components in the layout.
     */
    public final TextView text;

    /**
     * The single TextView is stored once. parentComponent goes first to the base constructor.
     */
    public BaseTextItemBinding(final Object parentComponent, View parentView, TextView text) {
        super(parentComponent, parentView, 0);
        this.text = text;
    }
}
