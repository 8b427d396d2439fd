/*
 * Row content for a top app bar that shows the navigation button only while the binding reports
 * navigation as visible. When it is not visible, the row stays empty.
 */
package ui.navigation

import androidx.compose.runtime.Composer
import app.state.ContentComposablesKt
import androidx.compose.foundation.layout.RowScope

class TopAppBarContentLambda(
    private val actionHandler: PaymentBinding,
    private val containerColor: Long,
    private val onBack: Function0<Unit>,
    private val flags: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(receiver: RowScope, actionType: Composer, stateHolder: Int) {
        // Skips when the masked change bits equal 16 and the composer allows skipping. Only bits
        // 10 to 12 of flags are forwarded to the button.
        if ((stateHolder and 81) == 16 && actionType.skipping) {
            actionType.skipToGroupEnd()
        } else if (actionHandler.isNavigationVisible) {
            ContentComposablesKt.navigationButton(
                actionHandler.navigationState,
                actionHandler.isEnabled,
                containerColor,
                onBack,
                actionType,
                flags and 7168
            )
        }
    }
}
