/*
 * Serves as the three-argument factory of a composed modifier: it takes a Modifier, a Composer and
 * an int, and returns the modifier to use at that point in composition. Kind 0 remembers an
 * ObserverModifier keyed on block. Any other kind remembers one EventState and chains an
 * EventModifier onto the incoming modifier.
 */
package app.ui2


import events.EventModifier
import events.EventState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposedModifier2(
    val kind: Int,
    val block: Function1<*, *>,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        (o2 as Number).toInt()
        return applyModifier(o as Modifier, o1 as Composer)
    }

    fun applyModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        val composerImpl = composer as Composer
        return when (kind) {
            0 -> {
                // Groups are opened and closed in nested pairs. Every start must be matched before
                // returning, or the composer's group structure goes out of step.
                composerImpl.startReplaceableGroup(1176407768)
                composerImpl.startReplaceableGroup(1157296644)
                // The ObserverModifier is rebuilt when block changed since the last composition or
                // nothing is remembered yet.
                val changed = composerImpl.changed(block)
                var remembered: Any? = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = ObserverModifier(block)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()
                val observer = remembered as ObserverModifier
                composerImpl.endReplaceableGroup()
                // Kind 0 returns the observer on its own, without chaining it onto the incoming
                // modifier.
                observer
            }
            else -> {
                var remembered: Any? = composerImpl.run { startReplaceableGroup(-1689569019); startReplaceableGroup(-492369756); rememberedValue() }
                // The EventState is created only on first composition and reused afterwards, even
                // when block changes; only the EventModifier gets the new block.
                if (remembered === empty) {
                    remembered = EventState()
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()
                val state = remembered as EventState
                val result = modifier.then(EventModifier(state, block))
                composerImpl.endReplaceableGroup()
                result
            }
        }
    }
}
