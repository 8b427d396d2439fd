/*
 * Composes a list of section fields by calling zm.f_2.c for each one, with kind choosing between a
 * plain run of fields (0) and one with a divider after every field but the last (any other value).
 * Both branches skip the whole list when the composer is skipping and the change bits report no
 * change. Both pass null as the modifier and 4 as the default mask.
 */
package address.search

import androidx.compose.runtime.Composer

internal class SectionListRenderer(
    private val fields: ArrayList<SectionFieldElement>,
    private val enabled: Boolean,
    private val hiddenIds: Set<IdentifierSpec>,
    private val controller: IdentifierSpec,
    private val firstMode: Int,
    private val secondMode: Int,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                for (field in fields) {
                    // Every field gets the same flags: bits 0xE kept, 0x1000 set, and changedFlags
                    // bits 0x1C00, 0xE000 and 0x70000 moved up three places; for example 0x402
                    // gives 0x2 or 0x1000 or 0x2000 = 0x3002.
                    val shifted = changedFlags shl 3
                    zm.f_2.c(
                        enabled,
                        field,
                        null,
                        hiddenIds,
                        controller,
                        firstMode,
                        secondMode,
                        composer,
                        changedFlags and 0xE or 0x1000 or (shifted and 0xE000) or (shifted and 0x70000) or (shifted and 0x380000),
                        4,
                    )
                }
            }
            else -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                fields.forEachIndexed { index, field ->
                    val shifted = changedFlags shl 3
                    zm.f_2.c(
                        enabled,
                        field,
                        null,
                        hiddenIds,
                        controller,
                        firstMode,
                        secondMode,
                        composer,
                        changedFlags and 0xE or 0x1000 or (shifted and 0xE000) or (shifted and 0x70000) or (shifted and 0x380000),
                        4,
                    )
                    // divider between fields, not after the last one
                    if (index != fields.lastIndex) {
                        val availableHeight = om.i_2.f(composer).c
                        val barContentPadding = om.i_2.g(composer).b
                        // With a single field, or an empty list, no divider is drawn, because the
                        // only index equals lastIndex or the loop never runs.
                        kf.b_2.g(
                            zq.c0_2.X(u0.i_2.a, om.i_2.g(composer).b, 0.0f, 2),
                            availableHeight,
                            barContentPadding,
                            0.0f,
                            composer,
                            0,
                            8,
                        )
                    }
                }
            }
        }
    }
}
