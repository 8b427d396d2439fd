package app.webview

import app.collectors.FlowEventCollector

/**
 * Setup our coroutine for the [android.webkit.WebView].
 *
 * @param controller The controller containing the flow we need to collect on.
 * @param webView The view to setup coroutine actions on.
 */
suspend fun setupWebView(
    controller: WebViewController,
    webView: android.webkit.WebView
): Nothing {
    // Collecting a shared flow never completes, hence the Nothing return type. Only cancellation
    // ends it.
    controller.flow.collect(FlowEventCollector(3, webView))
}
