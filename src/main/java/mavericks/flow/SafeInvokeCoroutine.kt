package mavericks.flow

import com.airbnb.mvrx.MavericksState
import java.util.concurrent.CancellationException
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] and reduces its result into the state as a [Success], or its error as a [Fail].
 */
internal fun <S : MavericksState, T> safeInvoke(
    block: suspend () -> T,
    repository: StateRepository<S>,
    reducer: S.(Async<T>) -> S,
    retainValue: KProperty1<S, Async<T>>?
): suspend CoroutineScope.() -> Unit = {
    try {
        val result = block()
        repository.setState { reducer(Success(result)) }
    } catch (e: CancellationException) {
        // Allow cancellation exceptions to be propagated instead of treating this as an error.
        throw e
    } catch (e: Throwable) {
        // When retainValue is given, the property's current value is kept inside the Fail so a
        // failure does not drop the last result.
        repository.setState { reducer(Fail(retainValue?.get(this)?.invoke(), e)) }
    }
}
