// Stands in for Stripe uicore's text-field composable, which the restart lambdas call with the
// composer arguments; no Compose compiler runs here, so it draws nothing.
package address.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.stripe.android.uicore.elements.TextFieldController

object TextFieldComposables {
    @JvmStatic
    fun textField(controller: TextFieldController, imeAction: Int, enabled: Boolean, modifier: Modifier, label: Int?,
                  onTextStateChanged: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) {
    }
}
