// Stands in for an internal class of Stripe's payment-method list screens as R8 kept it under this name; only the
// members that the app's merged click listener names (the library runs its own copy).
package mk;

public class m3_2 {
    /** The payment method id. */
    public String a;
}
