/*
 * Holds the widgets of the ambers list layout as final fields and inflates that layout. inflate
 * builds the view tree and wraps it in AmbersListBinding, whose constructor maps the views and
 * passes them to this class's constructor. It then attaches the root to the parent if asked.
 * Callers get the concrete binding typed as this base class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseAmbersListBinding extends ViewDataBinding {
    public static final int NO_INDEX = 0;

    /**
     * components in the layout.
     */
    public final RecyclerView ambersList;
    public final TextView cancelSearchButton;
    public final ImageView clearSearchIcon;
    public final ImageView closeIcon;
    public final ImageView deleteIcon;
    public final TextView emptyListText;
    public final ImageView exportIcon;
    public final ConstraintLayout rootLayout;
    public final View listOverlay;
    public final View oceanGreenView;
    public final EditText searchBar;
    public final SwipeRefreshLayout swipeContainer;
    public final Button uploadButton;
    public final TextView yourFileText;

    public BaseAmbersListBinding(final Object parentComponent, View parentView, RecyclerView ambersList, TextView cancelSearchButton, ImageView clearSearchIcon, ImageView closeIcon, ImageView deleteIcon, TextView emptyListText, ImageView exportIcon, ConstraintLayout rootLayout, View listOverlay, View oceanGreenView, EditText searchBar, SwipeRefreshLayout swipeContainer, Button uploadButton, TextView yourFileText) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which fits
        // the subclass's onFieldChange always returning false.
        super(parentComponent, parentView, 0);
        this.ambersList = ambersList;
        this.cancelSearchButton = cancelSearchButton;
        this.clearSearchIcon = clearSearchIcon;
        this.closeIcon = closeIcon;
        this.deleteIcon = deleteIcon;
        this.emptyListText = emptyListText;
        this.exportIcon = exportIcon;
        this.rootLayout = rootLayout;
        this.listOverlay = listOverlay;
        this.oceanGreenView = oceanGreenView;
        this.searchBar = searchBar;
        this.swipeContainer = swipeContainer;
        this.uploadButton = uploadButton;
        this.yourFileText = yourFileText;
    }

    public static BaseAmbersListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent supply layout parameters
        // while the root stays detached until the binding exists.
        AmbersListBinding binding = new AmbersListBinding(inflater.inflate(com.brinonor.R.layout.ambers_list, parent, false));
        if (attachToParent) {
            // Only the binding's root is added, so the parent receives the same view the binding
            // has already tagged with itself.
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
