// Stands in for an R8-outlined helper of the Kotlin runtime that takes a lambda's argument which
// the lambda's body does not use.
package support;

public final class Unchecked {
    private Unchecked() {
    }

    public static void consume(Object value) {
    }
}
