package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBase extends ViewDataBinding {
    public static final int includeIndex;

    static {
        includeIndex = 0;
    }

    /**
     * Takes the root view before the component, unlike the other bases.
     */
    public EmptyLayoutBase(View object, Object dispatchingComponent) {
        super(0, object, dispatchingComponent);
    }
}
