/*
 * Caches Glide LoadPath entries keyed by a MultiClassKey of three classes, with the ArrayMap
 * guarded by its own monitor. A null LoadPath is replaced by a shared placeholder built once in
 * the static initializer from Object types, an empty decoder list and a UnitTranscoder.
 */
package app.reflect;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class ReflectionCache {

    // Stored for keys registered without a factory of their own
    public static final LoadPath defaultFactory;
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference pending = new AtomicReference<>();

    static {
        DecodePath factorySpec = new DecodePath(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new UnitTranscoder(),
                null);

        defaultFactory = new LoadPath(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(factorySpec),
                null);
    }

    /**
     * Registering the same three classes again overwrites the earlier entry. Because null is
     * swapped for defaultFactory, a registered key never maps to null.
     */
    public final void register(Class clazz, Class keyType, Class handler, LoadPath factory) {
        synchronized (this.cache) {
            this.cache.put(new MultiClassKey(clazz, keyType, handler), factory != null ? factory : defaultFactory);
        }
    }
}
