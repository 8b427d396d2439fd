// Stands in for the Stripe payment sheet's navigation icon content (the icon and its description
// taken from the top bar state, tinted with the given colour); no Compose compiler runs here, so it
// draws nothing.
package ui.components

import androidx.compose.runtime.Composer
import ui.navigation.PaymentBinding

class NavigationIconContent(private val binding: PaymentBinding, private val tint: Long) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
    }
}
