// Stands in for the iterator of androidx.arch.core's SafeIterableMap (obfuscated inside the app build): walks the map's entries.
package n;

import java.util.Iterator;
import java.util.Map;

public class e_2 implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<? extends Map.Entry<?, ?>> entries;

    public e_2(Iterator<? extends Map.Entry<?, ?>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map.Entry<Object, Object> next() {
        return (Map.Entry<Object, Object>) entries.next();
    }
}
