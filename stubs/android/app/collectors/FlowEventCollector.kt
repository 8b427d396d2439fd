// Stands in for the navigation event collector of Accompanist WebView's WebViewNavigator.
package app.collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each navigation event, an action on the WebView, to [webView]. Kind 3 is the only kind
 * the callers use.
 */
class FlowEventCollector(private val kind: Int, private val webView: android.webkit.WebView) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        (value as? (android.webkit.WebView) -> Unit)?.invoke(webView)
    }
}
