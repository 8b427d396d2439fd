package mavericks.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.yield

/**
 * Yields once, then collects [flow] with [action], cancelling the running action on each new value.
 */
internal fun <T> collectLatestAfterYield(
    flow: Flow<T>,
    action: suspend (T) -> Unit
): suspend CoroutineScope.() -> Unit = {
    yield()
    flow.collectLatest(action)
}
