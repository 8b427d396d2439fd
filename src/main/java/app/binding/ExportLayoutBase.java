/*
 * Root-only binding for the export layout: it has no view fields, and inflate builds an
 * ExportLayoutBinding from export_layout without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExportLayoutBase extends ViewDataBinding {

    public ExportLayoutBase(Object obj, View view) {
        super(obj, view, 0);
    }

    public static ExportLayoutBase inflate(LayoutInflater inflater) {
        return new ExportLayoutBinding(inflater.inflate(com.brinonor.R.layout.export_layout, null, false));
    }
}
