// Stands in for an internal class of Stripe's payment-method list screens as R8 kept it under this name; only the
// members that the app's merged click listener names (the library runs its own copy).
package wm;

import mk.m3_2;

/** The listener of the saved payment methods list: hands the tapped method to its screen. */
public class b3_2 {
    public Screen a;

    public static class Screen {
        private final Model model = new Model();

        public Model M() {
            return model;
        }
    }

    public static class Model {
        public final State e = new State();
    }

    public static class State {
        public m3_2 tapped;

        public void setTappedPaymentMethod$payments_core_release(m3_2 paymentMethod) {
            tapped = paymentMethod;
        }
    }
}
