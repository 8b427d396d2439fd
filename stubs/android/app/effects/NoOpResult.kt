// Stands in for the Compose runtime's onDispose {} result of effects that have nothing to undo.
package app.effects

import app.runtime.EffectResult

class NoOpResult(val kind: Int) : EffectResult {
    override fun dispose() {
    }
}
