package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import clickable.Clickables
import clicks.ClickGate
import clicks.DefaultClickGate
import clicks.GatedClick
import interaction.InteractionEmitter
import runtime.ComposerBackend
import semantics.ElementRole

class ComposedModifier(
    private val enabled: Boolean,
    private val label: String?,
    private val layer: ElementRole?,
    private val callback: () -> Unit,
    private val kind: Int
) : (Modifier, Composer, Int) -> Modifier {

    /**
     * The remembered slot is compared by identity against the empty marker, so each object is
     * created once per call site and reused on later recompositions.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = com.solretix.a.j1_2.n
        return when (kind) {
            // A single remembered InteractionEmitter is used, and the callback is passed straight
            // to the clickable.
            0 -> {
                val composerImpl = composer as ComposerBackend
                composerImpl.startGroup(-756081143)
                val platform = composerImpl.consume(LocalPlatform.local) as PlatformIndication
                composerImpl.startGroup(-492369756)
                var source = composerImpl.rememberedValue()
                if (source === empty) {
                    source = InteractionEmitter()
                    composerImpl.updateRememberedValue(source)
                }
                composerImpl.end(false)
                val result = Clickables.clickableModifier(Modifier, source as InteractionEmitter, platform, enabled, label, layer, callback)
                composerImpl.end(false)
                result
            }
            else -> {
                val composerImpl = composer as ComposerBackend
                // This call opens groups and returns the remembered gate. The end right after it
                // and the final end close those groups.
                var gate = com.google.android.gms.internal.measurement.t4_2.m(composerImpl, -1610772522, -492369756)
                if (gate === empty) {
                    gate = DefaultClickGate()
                    composerImpl.updateRememberedValue(gate)
                }
                composerImpl.end(false)
                val clickGate = gate as ClickGate
                composerImpl.startGroup(-492369756)
                var source = composerImpl.rememberedValue()
                if (source === empty) {
                    source = InteractionEmitter()
                    composerImpl.updateRememberedValue(source)
                }
                composerImpl.end(false)
                // Every click goes through the remembered ClickGate via GatedClick instead of
                // calling the callback directly.
                val result = Clickables.clickableModifier(
                    Modifier,
                    source as InteractionEmitter,
                    composerImpl.consume(LocalPlatform.local) as PlatformIndication,
                    enabled,
                    label,
                    layer,
                    GatedClick(clickGate, callback, 0)
                )
                composerImpl.end(false)
                result
            }
        }
    }

    /**
     * The incoming modifier and changed are ignored. The result is always built on a fresh
     * Modifier.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = composeModifier(modifier, composer)
}
