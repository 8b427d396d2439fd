// Stands in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) and Google Play
// services' Preconditions, as R8 merged and renamed them in the compiled app; the checks hand on to Intrinsics.
package zm;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    private b_2() {
    }

    /** A parameter that must not be null. */
    public static void O(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** An expression's value that must not be null. */
    public static void N(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A lateinit property read before it was set. */
    public static void f1(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean s(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void J(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A string that must not be null or empty. */
    public static String M(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
