// Stands in for the shrunk build's merged static holder zm.f_2, of which callers use c: Stripe
// uicore's section-field composable. No Compose compiler runs here, so it draws nothing.
package zm

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.SectionFieldElement

object f_2 {
    @JvmStatic
    fun c(enabled: Boolean, field: SectionFieldElement, modifier: Modifier?, hiddenIdentifiers: Set<IdentifierSpec>,
          lastTextFieldIdentifier: IdentifierSpec?, nextFocusDirection: Int, previousFocusDirection: Int,
          composer: Composer, changed: Int, defaults: Int) {
    }
}
