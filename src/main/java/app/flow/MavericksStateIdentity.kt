/*
 * Gives back the MavericksState it receives, unchanged, as a reusable function object.
 */
package app.flow

import com.airbnb.mvrx.MavericksState

object MavericksStateIdentity : (MavericksState) -> MavericksState
{
    override fun invoke(state: MavericksState): MavericksState = state
}
