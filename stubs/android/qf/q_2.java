// Stands in for Firebase components' LazySet (obfuscated inside the app build): a holds the unresolved providers until b, the resolved values, exists.
package qf;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class q_2 {
    public Set<Object> a = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> b;
}
