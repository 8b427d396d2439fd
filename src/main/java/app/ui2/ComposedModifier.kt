/*
 * Builds a clickable Modifier during composition, and kind chooses between a plain click and a
 * click routed through a ClickGate. composeModifier opens a replaceable group, remembers its
 * objects in the composer's slot table and then closes the group. invoke forwards to
 * composeModifier, so an instance can act as a composed-modifier factory. Remembered objects
 * persist across recompositions only while the group calls keep the same order and keys.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import clicks.ClickGate
import clicks.DefaultClickGate
import clicks.GatedClick
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role

/**
 * enabled, label, layer and callback go straight into clickable. kind 0 selects the ungated
 * branch, and every other value selects the gated one.
 */
class ComposedModifier(
    private val enabled: Boolean,
    private val label: String?,
    private val layer: Role?,
    private val callback: () -> Unit,
    private val kind: Int
) : (Modifier, Composer, Int) -> Modifier {

    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(-756081143)
                val platform = composerImpl.consume(LocalIndication) as Indication?
                composerImpl.startReplaceableGroup(-492369756)
                // rememberedValue returns Composer.Empty on the first composition, so a new
                // MutableInteractionSource is created and stored. Later passes get the stored
                // source back, which keeps the press state across recompositions.
                var source = composerImpl.rememberedValue()
                if (source === empty) {
                    source = MutableInteractionSource()
                    composerImpl.updateRememberedValue(source)
                }
                composerImpl.endReplaceableGroup()
                val result = Modifier.clickable(source as MutableInteractionSource, platform, enabled, label, layer, callback)
                composerImpl.endReplaceableGroup()
                result
            }
            else -> {
                val composerImpl = composer as Composer
                // Opens the outer group and the first remember group, then reads the slot. The
                // gate and the source each sit in their own remember group, so both persist
                // independently.
                var gate = composerImpl.run { startReplaceableGroup(-1610772522); startReplaceableGroup(-492369756); rememberedValue() }
                if (gate === empty) {
                    gate = DefaultClickGate()
                    composerImpl.updateRememberedValue(gate)
                }
                composerImpl.endReplaceableGroup()
                val clickGate = gate as ClickGate
                composerImpl.startReplaceableGroup(-492369756)
                var source = composerImpl.rememberedValue()
                if (source === empty) {
                    source = MutableInteractionSource()
                    composerImpl.updateRememberedValue(source)
                }
                composerImpl.endReplaceableGroup()
                // GatedClick wraps callback together with the remembered gate, so clicks reach
                // callback through the gate rather than directly.
                val result = Modifier.clickable(
                    source as MutableInteractionSource,
                    composerImpl.consume(LocalIndication) as Indication?,
                    enabled,
                    label,
                    layer,
                    GatedClick(clickGate, callback, 0)
                )
                composerImpl.endReplaceableGroup()
                result
            }
        }
    }

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = composeModifier(modifier, composer)
}
