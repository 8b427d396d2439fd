/*
 * Holds an item's icon, root layout, title text and status icon as final public fields; inflate
 * builds a ListItemBinding from the list_item layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemLayoutBase extends ViewDataBinding {
    public static final int includeIndex;
    public final ImageView itemIcon;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView statusIcon;

    static {
        includeIndex = 0;
    }

    public StatusItemLayoutBase(Object dispatchingComponent, View object, ImageView itemIcon, ConstraintLayout rootLayout, TextView titleText, ImageView statusIcon) {
        super(dispatchingComponent, object, 0);
        this.itemIcon = itemIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
    }

    /**
     * Inflates against parent so the root gets its layout params, then calls addView only when
     * attachToParent is true; the ListItemBinding is returned typed as this base.
     */
    public static StatusItemLayoutBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ListItemBinding binding = new ListItemBinding(inflater.inflate(com.brinonor.R.layout.list_item, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
