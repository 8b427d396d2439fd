// Stands in for Kotlin's coroutine debug probes, which the shrinker merged under this name.
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class HomeViewModel {
    private HomeViewModel() {
    }

    public static void probeCoroutineSuspended(Continuation continuation) {
        DebugProbesKt.probeCoroutineSuspended(continuation);
    }
}
