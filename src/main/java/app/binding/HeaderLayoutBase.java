/*
 * Keeps the header's title TextView as a final field and inflates the header layout into a
 * HeaderBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBase extends ViewDataBinding {
    public static final int includeIndex;

    public final TextView headerName;

    static {
        includeIndex = 0;
    }

    public HeaderLayoutBase(Object dispatchingComponent, View object, TextView headerName) {
        super(dispatchingComponent, object, 0);
        this.headerName = headerName;
    }

    /**
     * Inflates with parent for layout params, but attaches through addView only when
     * attachToParent is true.
     */
    public static HeaderLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        HeaderBinding binding = new HeaderBinding(inflater.inflate(com.brinonor.R.layout.header, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
