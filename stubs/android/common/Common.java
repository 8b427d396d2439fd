// Stands in for the Kotlin runtime's parameter check (kotlin.jvm.internal.Intrinsics) as R8 merged
// and renamed it: the name comes first, then the value.
package common;

import kotlin.jvm.internal.Intrinsics;

public final class Common {
    private Common() {
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
