package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

public abstract class BaseTextItemBinding extends e_2 {
    public static final int NO_INDEX = 0;

    /**
     * components in the layout.
     */
    public final TextView text;

    /**
     * The single TextView is stored once. parentComponent goes last to the base constructor.
     */
    public BaseTextItemBinding(final Object parentComponent, View parentView, TextView text) {
        super(0, parentView, parentComponent);
        this.text = text;
    }
}
