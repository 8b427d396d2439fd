/*
 * Keeps its creating component as an untyped payload, with kind 0 for a PaymentSheetComponent and
 * 1 for an ActivityComponent. The int constructor accepts any pairing.
 */
package app.dordevik.labels;

import paymentflow.LinkBuilder;

public final class LinkFactory implements LinkBuilder {
    public int kind;

    public final Object payload;

    public LinkFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public LinkFactory(PaymentSheetComponent component) {
        this(0, component);
    }

    public LinkFactory(ActivityComponent component) {
        this(1, component);
    }
}
