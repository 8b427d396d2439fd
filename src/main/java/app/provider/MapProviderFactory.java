/*
 * Each get builds a fresh unmodifiable map by calling every stored provider once, keeping the
 * stored key order.
 */
package app.provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class MapProviderFactory extends MapProviderFactoryBase {
    public static final int INITIAL_SIZE = 0;

    static {
        InstanceFactory.of(Collections.emptyMap());
    }

    public MapProviderFactory(LinkedHashMap map) {
        super(map);
    }

    @Override
    public final Object get() {
        Map map = this.providers;
        int size = map.size();
        // Sizes the map to avoid rehashing at the 0.75 load factor: size 2 gives 3, and size 6
        // gives (int)(6/0.75+1) = 9.
        int initialCapacity = size < 3 ? size + 1 : size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE;

        LinkedHashMap map2 = new LinkedHashMap(initialCapacity);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A provider that throws aborts the whole get.
            Object value = ((Provider) entry.getValue()).get();
            Object key = entry.getKey();

            map2.put(key, value);
        }

        return Collections.unmodifiableMap(map2);
    }
}
