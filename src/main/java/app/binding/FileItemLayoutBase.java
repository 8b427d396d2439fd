/*
 * Holds the seven views of a file item as final public fields and offers inflate, which builds a
 * FileItemBinding from the file_item layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemLayoutBase extends ViewDataBinding {
    public static final int includeIndex;
    public final TextView fileInfo;
    public final ConstraintLayout rootLayout;
    public final TextView fileName;
    public final TextView fileStatus;
    public final ImageView fileStatusIcon;
    public final ImageView itemIcon;
    public final Group statusGroup;

    static {
        includeIndex = 0;
    }

    public FileItemLayoutBase(Object dispatchingComponent, View object, TextView fileInfo, ConstraintLayout rootLayout, TextView fileName, TextView fileStatus, ImageView fileStatusIcon, ImageView itemIcon, Group statusGroup) {
        super(dispatchingComponent, object, 0);
        this.fileInfo = fileInfo;
        this.rootLayout = rootLayout;
        this.fileName = fileName;
        this.fileStatus = fileStatus;
        this.fileStatusIcon = fileStatusIcon;
        this.itemIcon = itemIcon;
        this.statusGroup = statusGroup;
    }

    /**
     * Inflates against parent without attaching, so the root takes its layout params from parent,
     * then adds it with addView only when attachToParent is true; in that case a null parent
     * throws NullPointerException.
     */
    public static FileItemLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        FileItemBinding binding = new FileItemBinding(inflater.inflate(com.brinonor.R.layout.file_item, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
