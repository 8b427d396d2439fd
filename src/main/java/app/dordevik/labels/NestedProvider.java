/*
 * Gives each get() a new flow factory bound to a PaymentSheetComponent, picked by kind.
 */
package app.dordevik.labels;

import inject.Provider2;

public final class NestedProvider implements Provider2 {
    public final int kind;
    public final PaymentSheetComponent component;

    public NestedProvider(PaymentSheetComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        return createInstance();
    }

    private Object createInstance() {
        // 0 yields a LinkFactory and 1 a PaymentLauncherFactory, the reverse of
        // ActivityComponentProvider. Every other kind, such as the 2 used for nestedProvider,
        // yields a FlowControllerFactory.
        switch (this.kind) {
            case 0:
                return new LinkFactory(this.component.self);
            case 1:
                return new PaymentLauncherFactory(this.component.self);
            default:
                return new FlowControllerFactory(this.component.self);
        }
    }
}
