// Stands in for the R8-outlined step "observeOn(AndroidSchedulers.mainThread())" with its Kotlin
// null-check message, which the compiled app keeps under this name.
package rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public final class RxUtils {
    private RxUtils() {
    }

    public static <T> Single<T> observeOnMainThread(Single<T> single, String expression) {
        return single.observeOn(AndroidSchedulers.mainThread());
    }
}
