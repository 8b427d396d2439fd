// Stands in for Room's InvalidationTracker.ObserverWrapper (obfuscated inside the app build).
package j4;

import java.util.HashSet;
import java.util.Set;

public class l_2 {
    public final o_2 observer;
    public final Set<String> tableNames;

    public l_2(o_2 observer, Set<String> tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    /** Tells the observer which of its tables are among [tables], matched without regard to case. */
    public void notifyByTableNames(String[] tables) {
        Set<String> invalidated = new HashSet<>();
        for (String table : tables) {
            for (String name : tableNames) {
                if (name.equalsIgnoreCase(table)) {
                    invalidated.add(name);
                }
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }
}
