// Stands in for an internal class of Stripe's payment-method list screens as R8 kept it under this name; only the
// members that the app's merged click listener names (the library runs its own copy).
package wm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the card setup list. */
public class t3_2 extends RecyclerView.ViewHolder {
    public t3_2(View view) {
        super(view);
    }

    public int d() {
        return getAdapterPosition();
    }
}
