package app.dispatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

/**
 * Helpers shared by the presenters' requests.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The request's result is handled on the main thread. The text names the call, as the message
     * of Kotlin's null check on the result.
     */
    public static <T> Single<T> observeOnMainThread(Single<T> single, String expression) {
        Single<T> result = single.observeOn(AndroidSchedulers.mainThread());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    /**
     * The step of a generated hashCode: (seed + the text's hash) times the multiplier.
     */
    public static int combineHash(String text, int seed, int multiplier) {
        return (seed + text.hashCode()) * multiplier;
    }

    /**
     * Ends a generated toString: appends the last value and the closing character.
     */
    public static String appendClosing(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
