/*
 * Replays a call to zm.f_2.c for a single section field with the arguments captured at
 * construction. The changed argument given to invoke is not used; the stored changedFlags are
 * forced to include bit 0x1 and passed through updateChangedFlags, while defaultFlags go through
 * as they are. SectionListRenderer calls the same zm.f_2.c once per field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package address.search

import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.SectionFieldElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class FieldSectionRenderer(
    private val enabled: Boolean,
    private val field: SectionFieldElement,
    private val modifier: Modifier,
    private val hiddenIds: Set<IdentifierSpec>,
    private val identifier: IdentifierSpec,
    private val firstMode: Int,
    private val secondMode: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        zm.f_2.c(
            enabled,
            field,
            modifier,
            hiddenIds,
            identifier,
            firstMode,
            secondMode,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            defaultFlags,
        )
    }
}
