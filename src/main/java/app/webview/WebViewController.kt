/*
 * Holds a shared event flow, plus loading and ready flags, for a WebView.
 */
package app.webview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class WebViewController internal constructor(
    coroutineScope: CoroutineScope
) {

    val flow = MutableSharedFlow<Any>()

    @JvmField val loading = mutableStateOf(false)

    @JvmField val ready = mutableStateOf(false)

    /**
     * Collects the flow into the WebView on the main thread. Collecting a shared flow never
     * completes normally, so this suspends until it is cancelled.
     */
    suspend fun configureWebView(webView: android.webkit.WebView): Nothing =
        withContext(Dispatchers.Main) {
            setupWebView(
                this@WebViewController,
                webView
            )
        }

}
