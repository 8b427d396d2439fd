/*
 * Keeps an unmodifiable view of the given map for subclasses; later changes to that map still show
 * through the view.
 */
package app.provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public abstract class MapProviderFactoryBase implements Provider {
    public final Map providers;

    public MapProviderFactoryBase(LinkedHashMap map) {
        this.providers = Collections.unmodifiableMap(map);
    }
}
