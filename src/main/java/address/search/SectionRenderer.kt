/*
 * Replays a call to sb.j_2.U for a whole SectionElement with captured arguments. The changed value
 * passed to invoke is ignored; the stored changedFlags with bit 0x1 set go through zm.f_2.E0, and
 * defaultFlags pass unchanged.
 */
package address.search

import androidx.compose.runtime.Composer

internal class SectionRenderer(
    private val enabled: Boolean,
    private val section: SectionElement,
    private val hiddenIds: Set<IdentifierSpec>,
    private val identifier: IdentifierSpec,
    private val firstMode: Int,
    private val secondMode: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        sb.j_2.U(
            enabled,
            section,
            hiddenIds,
            identifier,
            firstMode,
            secondMode,
            composer,
            zm.f_2.E0(changedFlags or 0x1),
            defaultFlags,
        )
    }
}
