// Stands in for a class where R8 merged outlined helpers: one step of a data class hash (library
// code) and the app's hand-over of a request's result to the main thread.
package app.dispatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public final class StringUtils {
    private StringUtils() {
    }

    /** Adds the string's hash to the running hash and multiplies by the given factor. */
    public static int hashStep(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** The request's result is handled on the main thread; the text names the call, as Kotlin's null check did. */
    public static <T> Single<T> observeOnMainThread(Single<T> single, String expression) {
        Single<T> result = single.observeOn(AndroidSchedulers.mainThread());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
