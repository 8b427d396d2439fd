// Stands in for Dagger's AbstractMapFactory.Builder (its constructor is package-private there).
package builders;

import java.util.LinkedHashMap;

/**
 * Base of the map factory builders: entries keeps the added providers in insertion order.
 */
public abstract class MapBuilderBase {
    public final LinkedHashMap entries;

    public MapBuilderBase(int expectedSize) {
        this.entries = new LinkedHashMap(expectedSize);
    }
}
