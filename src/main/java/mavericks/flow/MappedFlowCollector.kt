/*
 * Receives states from an upstream flow, reads property from each one and emits the result
 * downstream. Kind 0 wraps the value in a MavericksTuple1, and any other kind emits it bare. Each
 * received value must be a MavericksState, or the cast throws.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package mavericks.flow

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksTuple1
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [property] of each received state to [downstream]; kind 0 wraps the value in a [Tuple1].
 */
class MappedFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val property: KProperty1<MavericksState, *>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as MavericksState
                downstream.emit(MavericksTuple1(property.get(state)))
            }
            else -> downstream.emit(property.get(value as MavericksState))
        }
    }
}
