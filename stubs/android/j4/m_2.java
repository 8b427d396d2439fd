// Stands in for Room's InvalidationTracker (obfuscated inside the app build): j is its map of observers to their wrappers.
package j4;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import n.e_2;

public class m_2 {
    public final Observers j = new Observers();

    /** The observers in the order they were added. */
    public static class Observers implements Iterable<Map.Entry<Object, Object>> {
        public final Map<o_2, l_2> map = new LinkedHashMap<>();

        @Override
        public Iterator<Map.Entry<Object, Object>> iterator() {
            return new e_2(map.entrySet().iterator());
        }
    }
}
