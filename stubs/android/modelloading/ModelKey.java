// Stands in for Glide's ModelCache.ModelKey (a private class of the library): a pooled cache key for one model.
package modelloading;

import java.util.ArrayDeque;

/**
 * Cache key of a model. Keys are reused: take one with of() and offer it back to queue once done.
 */
public final class ModelKey {
    /** Keys handed back for reuse. Guard it with its own monitor. */
    public static final ArrayDeque queue = new ArrayDeque();

    public Object model;

    public static ModelKey of(Object model) {
        ModelKey key;
        synchronized (queue) {
            key = (ModelKey) queue.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelKey && model.equals(((ModelKey) other).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
