/*
 * Provider and Lazy that return the one object given at construction on every get.
 */
package app.provider;

import dagger.Lazy;

import javax.inject.Provider;

public final class InstanceFactory implements Provider, Lazy {
    /**
     * Built with the constructor, which skips the null check in of, so its get returns null.
     */
    public static final InstanceFactory NULL_INSTANCE = new InstanceFactory(null);
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object obj) {
        if (obj != null) {
            return new InstanceFactory(obj);
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
