// Stands in for Compose Runtime's DisposableEffect(key, effect) composable, called with the composer argument.
package zq

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver

object c0_2 {
    /**
     * Runs [effect] when it enters the composition or [key] changes, and disposes its result when
     * it leaves or before it runs again.
     */
    fun e(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) {
        composer.startReplaceableGroup(-1371986847)
        val changed = composer.changed(key)
        if (changed || composer.rememberedValue() === Composer.Empty) {
            composer.updateRememberedValue(EffectObserver(effect))
        }
        composer.endReplaceableGroup()
    }

    private class EffectObserver(private val effect: (DisposableEffectScope) -> DisposableEffectResult) : RememberObserver {
        private var result: DisposableEffectResult? = null

        override fun onRemembered() {
            result = effect(DisposableEffectScope())
        }

        override fun onForgotten() {
            result?.dispose()
            result = null
        }

        override fun onAbandoned() {
        }
    }
}
