// Stands in for the click holder of Stripe's PaymentSheet PrimaryButton as R8 kept it under this name:
// the action the button runs.
package ui.navigation;

import kotlin.jvm.functions.Function0;

public class ActionButtonHolder {
    public Function0<?> action;
}
