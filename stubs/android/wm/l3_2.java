// Stands in for an internal class of Stripe's payment-method list screens as R8 kept it under this name; only the
// members that the app's merged click listener names (the library runs its own copy).
package wm;

import java.util.ArrayList;

import mk.m3_2;

/** The saved payment methods list: its methods, the selected id and the listener. */
public class l3_2 {
    public ArrayList<m3_2> h = new ArrayList<>();
    public String i;
    public b3_2 j;

    public void e(int position) {
    }

    public m3_2 n(int position) {
        return h.get(position);
    }
}
