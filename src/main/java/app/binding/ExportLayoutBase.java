package app.binding;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Exposes no view fields. Only the root view is passed up.
 */
public abstract class ExportLayoutBase extends e_2 {

    public ExportLayoutBase(Object obj, View view) {
        super(0, view, obj);
    }
}
