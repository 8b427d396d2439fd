/*
 * Serves as a setState reducer: it wraps the captured value in a Success result and passes the
 * current state plus that result to the supplied reducer.
 */
package app.connections

import mavericks.flow.Success as AsyncValue
import com.airbnb.mvrx.MavericksState
import kotlin.jvm.internal.Lambda

class StateUpdater(
    private val reducer: (MavericksState, Any) -> MavericksState,
    private val value: Any?
) : Lambda<MavericksState>(1), Function1<MavericksState, MavericksState> {

    override fun invoke(`$this$setState`: MavericksState): MavericksState {
        val result = AsyncValue(this.value)
        return this.reducer(`$this$setState`, result)
    }
}
