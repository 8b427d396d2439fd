// Stands in for the onDispose results that R8 merged into one class: [kind] picks what is undone.
package app.cleanup

import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import app.navcompose.NavigatorHost
import app.navigation.BackStackEntry
import app.runtime.EffectResult
import app.runtime.StateValue

class CleanupResult(val receiver: Any?, val kind: Int, val captured: Any?) : EffectResult {
    override fun dispose() {
        when (kind) {
            // The navigator is told the entry's transition is over.
            9 -> (receiver as NavigatorHost).onTransitionComplete(captured as BackStackEntry)
            // The observer added to the entry's lifecycle is removed.
            10 -> (receiver as BackStackEntry).registry.removeObserver(captured as LifecycleObserver)
            // The web view leaves the state that held it.
            else -> {
                receiver as WebView
                (captured as StateValue).value = null
            }
        }
    }
}
