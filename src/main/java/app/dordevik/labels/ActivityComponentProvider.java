/*
 * Lazily builds one of three flow factories around an ActivityComponent, chosen by a fixed kind
 * number, and each get() returns a fresh object.
 */
package app.dordevik.labels;

import inject.Provider2;

public final class ActivityComponentProvider implements Provider2 {
    public final int kind;
    public final ActivityComponent component;

    public ActivityComponentProvider(ActivityComponent activityComponent, int kind) {
        this.kind = kind;
        this.component = activityComponent;
    }

    @Override
    public final Object get() {
        // Here 0 means the payment launcher and 1 the link factory, the reverse of
        // NestedProvider's numbering. Any value other than 0 or 1 yields a FlowControllerFactory.
        switch (this.kind) {
            case 0:
                return new PaymentLauncherFactory(this.component.self);
            case 1:
                return new LinkFactory(this.component.self);
            default:
                return new FlowControllerFactory(this.component.self);
        }
    }
}
