// Stands in for the consent settings of Firebase Analytics' measurement service (obfuscated inside the app build; the served SDK names it otherwise).
package fd;

import java.util.EnumMap;
import java.util.Map;

public class d5_2 {
    public final Map<c5_2, Boolean> a = new EnumMap<>(c5_2.class);

    public static d5_2 b(int source, String settings) {
        return new d5_2();
    }

    public boolean k() {
        return Boolean.TRUE.equals(a.get(c5_2.ANALYTICS_STORAGE));
    }
}
