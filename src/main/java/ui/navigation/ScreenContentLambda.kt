/*
 * Holds every argument of one AnnotatedTextKt.ScreenContent call and repeats that call when
 * invoked with a composer, so the screen can be drawn again with the same inputs. Before the
 * captured changed flags go through updateChangedFlags, bit 0 is set, marking the call as forced.
 * changedBits are passed unchanged, and the incoming int is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.navigation

import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.FormElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import ui.text.AnnotatedTextKt

class ScreenContentLambda(
    private val query: String,
    private val enabled: Boolean,
    private val onValueChange: Function1<String, Unit>,
    private val visualTransformation: Flow<*>,
    private val hiddenIdentifiers: Set<*>,
    private val items: List<FormElement>,
    private val fieldType: IdentifierSpec?,
    private val modifier: Modifier,
    private val changed: Int,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        AnnotatedTextKt.ScreenContent(
            query,
            enabled,
            onValueChange,
            visualTransformation,
            hiddenIdentifiers,
            items,
            fieldType,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            changedBits,
        )
    }
}
