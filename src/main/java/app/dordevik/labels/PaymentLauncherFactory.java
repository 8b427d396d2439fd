/*
 * Records which component a payment launcher belongs to: kind 0 pairs with a PaymentSheetComponent
 * and 1 with an ActivityComponent, stored as an Object payload. taskHolder is set by no
 * constructor and stays null until it is assigned.
 */
package app.dordevik.labels;

import launch.LaunchParams;

import paymentflow.LauncherBuilder;

public final class PaymentLauncherFactory implements LauncherBuilder {
    public int kind;

    public final Object payload;
    public LaunchParams taskHolder;

    public PaymentLauncherFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public PaymentLauncherFactory(PaymentSheetComponent component) {
        this(0, component);
    }

    public PaymentLauncherFactory(ActivityComponent component) {
        this(1, component);
    }
}
