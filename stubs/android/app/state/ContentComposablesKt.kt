// Stands in for the Stripe payment sheet's top bar navigation button composable as the shrunk build
// named it, called with the composer arguments already applied; no Compose compiler runs here, so
// it draws nothing.
package app.state

import androidx.compose.runtime.Composer

object ContentComposablesKt {
    @JvmStatic
    fun navigationButton(state: Any?, enabled: Boolean, tint: Long, onClick: Function0<Unit>, composer: Composer,
                         changed: Int) {
    }
}
