package mavericks.flow

/**
 * Calls [onSuccess] with the value of a [Success], or [onFail] with the error of a [Fail].
 */
internal fun <T> dispatchAsyncResult(
    onSuccess: (suspend (T) -> Unit)?,
    onFail: (suspend (Throwable) -> Unit)?
): suspend (Async<T>) -> Unit = { asyncValue ->
    if (onSuccess != null && asyncValue is Success) {
        // Any other Async value, or a result whose callback is null, is ignored.
        onSuccess(asyncValue.value)
    } else if (onFail != null && asyncValue is Fail) {
        onFail(asyncValue.error)
    }
}
