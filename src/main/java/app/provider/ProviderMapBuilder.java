/*
 * Collects providers keyed by Class into the base's entries, which must be a LinkedHashMap.
 */
package app.provider;


import builders.MapBuilderBase;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class ProviderMapBuilder extends MapBuilderBase {
    public final void putProvider(Class cls, Provider provider2) {
        AbstractMap map = (LinkedHashMap) this.entries;
        if (provider2 != null) {
            // A repeated class key replaces the earlier provider; a null provider throws
            // NullPointerException instead.
            map.put(cls, provider2);
        } else {
            throw new NullPointerException("provider");
        }
    }

    public ProviderMapBuilder() {
        super(0);
    }
}
