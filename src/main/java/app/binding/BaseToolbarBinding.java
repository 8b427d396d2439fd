package app.binding;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Holds no view fields, so the toolbar views mapped in ToolbarBinding are not exposed.
 */
public abstract class BaseToolbarBinding extends e_2 {
    public BaseToolbarBinding(Object object, final View view) {
        super(0, view, object);
    }
}
