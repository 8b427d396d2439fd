/*
 * Keeps a close button, a toolbar and a title as final public fields and inflates the
 * toolbar_container layout into a ToolbarContainerBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBase extends ViewDataBinding {
    public static final int includeIndex;

    public final ImageView closeButton;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    static {
        includeIndex = 0;
    }

    public ToolbarLayoutBase(Object dispatchingComponent, View object, ImageView closeButton, Toolbar toolbar, TextView toolbarTitle) {
        super(dispatchingComponent, object, 0);
        this.closeButton = closeButton;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static ToolbarLayoutBase inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller adds the root and supplies its
        // layout params.
        return new ToolbarContainerBinding(inflater.inflate(com.brinonor.R.layout.toolbar_container, null, false));
    }
}
