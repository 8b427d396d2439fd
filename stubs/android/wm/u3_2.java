// Stands in for an internal class of Stripe's payment-method list screens as R8 kept it under this name; only the
// members that the app's merged click listener names (the library runs its own copy).
package wm;

/** The card setup list: selects a row. */
public class u3_2 {
    public int selected = -1;

    public void n(int position) {
        selected = position;
    }
}
