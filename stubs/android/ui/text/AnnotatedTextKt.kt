// Stands in for the Stripe address autocomplete screen composable as the shrunk build named it,
// called with the composer arguments already applied; no Compose compiler runs here, so it draws
// nothing.
package ui.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.stripe.android.uicore.elements.FormElement
import com.stripe.android.uicore.elements.IdentifierSpec
import kotlinx.coroutines.flow.Flow

object AnnotatedTextKt {
    @JvmStatic
    fun ScreenContent(query: String, enabled: Boolean, onValueChange: Function1<String, Unit>, visualTransformation: Flow<*>,
                      hiddenIdentifiers: Set<*>, items: List<FormElement>, fieldType: IdentifierSpec?, modifier: Modifier,
                      composer: Composer, changed: Int, defaults: Int) {
    }
}
