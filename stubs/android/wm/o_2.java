// Stands in for an internal class of Stripe's payment-method list screens as R8 kept it under this name; only the
// members that the app's merged click listener names (the library runs its own copy).
package wm;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** A single-choice list adapter: the selected position and the callback told of a new choice. */
public abstract class o_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int h = -1;
    public Function1<Integer, ?> f;

    public void e(int position) {
        notifyItemChanged(position);
    }
}
