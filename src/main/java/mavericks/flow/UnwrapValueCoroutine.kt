@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package mavericks.flow

import com.airbnb.mvrx.MavericksTuple1

/**
 * Passes the single value held by a [Tuple1] on to [action].
 */
internal fun <A> unwrapTupleAction(action: suspend (A) -> Unit): suspend (MavericksTuple1<A>) -> Unit = { tuple ->
    action(tuple.a)
}
