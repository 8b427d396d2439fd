// Stands in for kotlinx-collections-immutable's MutableMapEntry, which is package-private in that library.
package app.data.recording;

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator;

/**
 * An entry of a persistent map builder; setting its value writes through to the builder.
 */
public final class b_2 extends MapEntry {
    private final PersistentHashMapBuilderEntriesIterator parentIterator;
    private Object value;

    public b_2(PersistentHashMapBuilderEntriesIterator parentIterator, Object key, Object value) {
        super(key, value);
        this.parentIterator = parentIterator;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object result = this.value;
        this.value = newValue;
        this.parentIterator.setValue(getKey(), newValue);
        return result;
    }
}
