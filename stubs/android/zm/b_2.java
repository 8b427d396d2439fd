// Stands in for Kotlin's Intrinsics and Google Play services' Preconditions, which R8 merged into
// one class of checks inside the app build.
package zm;

import kotlin.jvm.internal.Intrinsics;

public class b_2 {
    // A value the code is sure is not null; the message names the expression.
    public static void N(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // A non-null parameter of a Kotlin function; the message names the parameter.
    public static void O(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean s(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String M(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
