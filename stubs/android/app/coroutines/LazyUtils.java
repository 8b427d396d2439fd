// Stands in for the Kotlin coroutine intrinsics that the shrinker merged under this name.
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LazyUtils {
    private LazyUtils() {
    }

    /** The continuation wrapped by its dispatcher, as resumed after a suspension. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** The marker a suspending call returns when it has suspended. */
    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
