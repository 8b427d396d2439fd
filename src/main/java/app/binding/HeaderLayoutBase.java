package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose a single view, the header name text.
 */
public abstract class HeaderLayoutBase extends ViewDataBinding {
    public static final int includeIndex;

    public final TextView headerName;

    static {
        includeIndex = 0;
    }

    public HeaderLayoutBase(Object dispatchingComponent, View object, TextView headerName) {
        super(0, object, dispatchingComponent);
        this.headerName = headerName;
    }
}
