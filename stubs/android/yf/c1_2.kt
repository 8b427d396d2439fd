// Stands in for Stripe uicore's phone-number composables as the shrunk build named them: m is the
// phone-number section, n the phone-number field. No Compose compiler runs here, so they draw
// nothing.
package yf

import address.search.InputController
import androidx.compose.runtime.Composer

object c1_2 {
    @JvmStatic
    fun m(enabled: Boolean, controller: InputController, sectionTitle: Int?, requestFocusWhenShown: Boolean,
          imeAction: Int, composer: Composer, changed: Int, defaults: Int) {
    }

    @JvmStatic
    fun n(enabled: Boolean, controller: InputController, requestFocusWhenShown: Boolean, imeAction: Int,
          composer: Composer, changed: Int, defaults: Int) {
    }
}
