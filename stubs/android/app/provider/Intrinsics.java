// Stands in for the Kotlin runtime's null-check helpers (kotlin.jvm.internal.Intrinsics) as R8 merged
// them in the compiled app, with the name before the value; each member hands on to the served one.
package app.provider;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** A parameter that must not be null. */
    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** An expression's value that must not be null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
