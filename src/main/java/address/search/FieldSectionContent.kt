/*
 * Repeats one TextFieldComposables.textField call with the arguments captured at creation each
 * time it is invoked with a composer. Before the captured changed flags go through
 * updateChangedFlags, bit 0 is set, which marks the call as forced. changedBits pass through
 * unchanged, and the incoming int n is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package address.search

import com.stripe.android.uicore.elements.TextFieldController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class FieldSectionContent(
    private val field: TextFieldController,
    private val flags: Int,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val label: Int?,
    private val onValueChange: Function1<*, *>,
    private val changed: Int,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        TextFieldComposables.textField(
            field,
            flags,
            enabled,
            modifier,
            label,
            onValueChange,
            composer,
            updateChangedFlags(changed or 1),
            changedBits
        )
    }
}
