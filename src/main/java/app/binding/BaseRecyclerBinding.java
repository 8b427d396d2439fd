/*
 * Wraps the recycler_list layout and exposes its RecyclerView as rvList; inflate creates that
 * layout and wraps it in RecyclerListBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final RecyclerView rvList;
    public BaseRecyclerBinding(Object object, final View view, final RecyclerView recyclerView) {
        super(object, view, 0);
        this.rvList = recyclerView;
    }

    /**
     * The inflater never attaches and parent only supplies layout params; when attachToParent is
     * true the root is added afterwards, so parent must then be non-null or addView throws
     * NullPointerException.
     */
    public static BaseRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RecyclerListBinding binding = new RecyclerListBinding(inflater.inflate(com.brinonor.R.layout.recycler_list, parent, false));
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
