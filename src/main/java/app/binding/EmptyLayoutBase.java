/*
 * Base for a binding with no view fields; inflate builds an EmptyLayoutBinding from the
 * activity_splash layout, inflated with no parent, so the caller must attach the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBase extends ViewDataBinding {
    public static final int includeIndex;

    static {
        includeIndex = 0;
    }

    public EmptyLayoutBase(View object, Object dispatchingComponent) {
        super(dispatchingComponent, object, 0);
    }

    public static EmptyLayoutBase inflate(LayoutInflater inflater) {
        return new EmptyLayoutBinding(inflater.inflate(com.brinonor.R.layout.activity_splash, null, false));
    }
}
