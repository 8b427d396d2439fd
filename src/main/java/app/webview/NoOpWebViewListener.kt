package app.webview

import kotlin.jvm.internal.Lambda

/**
 * Stateless shared default for WebView callbacks that need no action.
 */
object NoOpWebViewListener : Lambda<Unit>(1),
    (android.webkit.WebView) -> Unit {
    /**
     * A lambda that does nothing and discards everything given to it.
     */
    override fun invoke(it: android.webkit.WebView) {
    }
}
