/*
 * Stateless shared singleton serving as both a SessionKey and a ContextElement.
 */
package app.session;

import coroutines.ContextElement;

public final class NoOpInitializer implements SessionKey, ContextElement {
    public static final NoOpInitializer INSTANCE = new NoOpInitializer();
}
