// Stands in for Compose runtime's DisposableEffect types: the scope an effect starts in, what it hands back
// to undo itself, and a state value.
package app.runtime

/** What a disposable effect returns; [dispose] undoes the effect when it leaves. */
interface EffectResult {
    fun dispose()
}

/** The scope a disposable effect runs in. */
class EffectScope

/** A state holder an effect reads and clears. */
class StateValue(var value: Any?)
