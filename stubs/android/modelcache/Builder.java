// Stands in for Glide's ModelCache, whose LRU cache the compiled-in URL loader reads directly (a private field of the served class).
package modelcache;

import com.bumptech.glide.util.LruCache;

import modelloading.ModelKey;

import java.util.ArrayDeque;

/**
 * Keeps the most recently used models so equal models resolve to one instance. Keys that fall
 * out of the cache go back to the ModelKey pool.
 */
public final class Builder {
    public final LruCache lruCache;

    public Builder(long size) {
        lruCache = new LruCache(size) {
            @Override
            protected void onItemEvicted(Object key, Object item) {
                ArrayDeque queue = ModelKey.queue;
                synchronized (queue) {
                    queue.offer(key);
                }
            }
        };
    }
}
