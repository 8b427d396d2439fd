/*
 * Wraps the toolbar layout without keeping any child view, so callers reach it only through
 * getRoot; inflate builds the layout and wraps it in ToolbarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    public BaseToolbarBinding(Object object, final View view) {
        super(object, view, 0);
    }

    /**
     * Attaches by hand after the binding exists; with attachToParent true, a null parent throws
     * NullPointerException.
     */
    public static BaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ToolbarBinding binding = new ToolbarBinding(inflater.inflate(com.brinonor.R.layout.toolbar, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
