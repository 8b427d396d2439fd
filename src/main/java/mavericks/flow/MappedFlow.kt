package mavericks.flow

import com.airbnb.mvrx.MavericksState
import kotlin.reflect.KProperty1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every state of [upstream] through [property]; kind 0 wraps each value in a [Tuple1].
 */
class MappedFlow(
    private val upstream: Flow<MavericksState>,
    private val property: KProperty1<MavericksState, *>,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Any kind other than 0 is passed to the collector as 1, so values are emitted
            // unwrapped.
            0 -> upstream.collect(MappedFlowCollector(collector, property, 0))
            else -> upstream.collect(MappedFlowCollector(collector, property, 1))
        }
    }
}
