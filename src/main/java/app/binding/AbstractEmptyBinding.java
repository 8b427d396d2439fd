/*
 * Base binding holding only the root view. Its inflate builds a RecorderBinding from the recorder
 * layout with no parent, so the root's layout_ params are not applied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractEmptyBinding(Object component, View root) {
        super(component, root, 0);
    }

    public static AbstractEmptyBinding inflate(LayoutInflater inflater) {
        return new RecorderBinding(inflater.inflate(com.brinonor.R.layout.recorder, null, false));
    }
}
