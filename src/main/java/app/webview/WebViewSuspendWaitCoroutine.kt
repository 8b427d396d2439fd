package app.webview

import androidx.compose.runtime.MutableState

/**
 * The coroutine that hands the created WebView over to the controller.
 *
 * @param controller The controller, controlling the WebView.
 * @param webViewState The state holding the WebView, or null while it has not been created.
 */
suspend fun waitForWebView(
    controller: WebViewController,
    webViewState: MutableState<android.webkit.WebView?>
) {
    //Step 1. Stop if the WebView instance has not arrived yet.
    val webView = webViewState.value ?: return

    //Step 2. Let the controller handle the WebView.
    controller.configureWebView(webView)
}
