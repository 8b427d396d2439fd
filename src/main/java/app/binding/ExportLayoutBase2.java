/*
 * Holds the three views that ExportBinding finds in the export layout as final public fields, set
 * once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExportLayoutBase2 extends ViewDataBinding {
    public static final int includeIndex;
    public final TextView cancelButton;
    public final RecyclerView exportRecyclerView;
    public final TextView nextButton;

    static {
        includeIndex = 0;
    }

    /**
     * References are stored as given; a slot that mapBindings left empty arrives here as null.
     */
    public ExportLayoutBase2(Object dispatchingComponent, View object, TextView cancelButton, RecyclerView exportRecyclerView, TextView nextButton) {
        // The last argument is 0, as in every base here without an included binding.
        super(dispatchingComponent, object, 0);
        this.cancelButton = cancelButton;
        this.exportRecyclerView = exportRecyclerView;
        this.nextButton = nextButton;
    }
}
