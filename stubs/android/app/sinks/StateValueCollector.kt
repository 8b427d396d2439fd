// Stands in for the content collector of Accompanist WebView's WebView composable.
package app.sinks

import androidx.compose.runtime.MutableState
import app.webview.WebDataContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads each content it receives into the WebView held by [webViewState]. Kind 2 is the only kind
 * the callers use.
 */
class StateValueCollector(
    private val webViewState: MutableState<android.webkit.WebView?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val webView = webViewState.value ?: return
        if (value is WebDataContent) {
            webView.loadDataWithBaseURL(value.baseUrl, value.data, value.mimeType, value.encoding, value.historyUrl)
        }
    }
}
