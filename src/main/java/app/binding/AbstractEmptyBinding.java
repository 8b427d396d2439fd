package app.binding;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Base for bindings that expose no views beyond the root.
 */
public abstract class AbstractEmptyBinding extends e_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractEmptyBinding(Object component, View root) {
        super(0, root, component);
    }
}
