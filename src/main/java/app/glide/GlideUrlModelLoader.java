/*
 * Turns a GlideUrl model into Glide load data backed by an HttpUrlFetcher. When a model cache is
 * supplied, equal URLs are mapped to one cached GlideUrl instance before the fetcher is built. The
 * per-request timeout comes from the TIMEOUT option.
 */
package app.glide;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import modelcache.Builder;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import modelloading.ModelKey;

public final class GlideUrlModelLoader implements ModelLoader {

    /**
     * Read from the request Options; Glide returns this default of 2500 when the option is unset,
     * and HttpUrlFetcher uses it as its timeout in milliseconds.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final Builder modelCache;

    public GlideUrlModelLoader(Builder modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl glideUrl = (GlideUrl) model;
        // With a null cache the URL is used exactly as given.
        Builder cacheHolder = modelCache;
        if (cacheHolder != null) {
            ModelKey key = ModelKey.of(glideUrl);
            Object cached = ((LruCache) cacheHolder.lruCache).get(key);
            // After the lookup, the key is offered to the shared ModelKey.queue while the queue's
            // own monitor is held.
            ArrayDeque queue = ModelKey.queue;
            synchronized(queue) {
                queue.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            // On a miss, a fresh key maps the URL to itself, so the next equal URL gets this
            // instance; on a hit, the cached instance replaces the argument.
            if (cachedUrl == null) {
                ModelKey newKey = ModelKey.of(glideUrl);
                ((LruCache) cacheHolder.lruCache).put(newKey, glideUrl);
            } else {
                glideUrl = cachedUrl;
            }
        }
        int timeout = (Integer) options.get(TIMEOUT);
        return new LoadData(glideUrl, new HttpUrlFetcher(glideUrl, timeout));
    }

    @Override
    public final boolean handles(Object model) {
        // Every GlideUrl is accepted; the cast throws ClassCastException for any other model type.
        GlideUrl glideUrl = (GlideUrl) model;
        return true;
    }
}
