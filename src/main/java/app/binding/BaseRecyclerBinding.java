package app.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds rvList only, which RecyclerListBinding fills from objects[2], the view mapped to
 * R.id.rvList.
 */
public abstract class BaseRecyclerBinding extends e_2 {
    public static final int LAYOUT_ID = 0;
    public final RecyclerView rvList;
    public BaseRecyclerBinding(Object object, final View view, final RecyclerView recyclerView) {
        super(0, view, object);
        this.rvList = recyclerView;
    }
}
