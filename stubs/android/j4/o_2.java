// Stands in for Room's InvalidationTracker.Observer (obfuscated inside the app build).
package j4;

import java.util.Set;

public abstract class o_2 {
    /** Called with the observed tables that have changed. */
    public abstract void onInvalidated(Set<String> tables);
}
