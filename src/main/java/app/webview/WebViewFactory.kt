/*
 * Creates the WebView for AndroidView, wraps it in a FrameLayout of the same size and publishes it
 * through webViewState.
 */
package app.webview

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class WebViewFactory(
    val factory: ((Context) -> android.webkit.WebView)?,
    val width: Int,
    val height: Int,
    val onCreated: (android.webkit.WebView) -> Unit,
    val chromeClient: WebLoadProgressClient,
    val viewClient: WebNavigationClient,
    val webViewState: MutableState<android.webkit.WebView?>
) : Lambda<FrameLayout>(1),
    (Context) -> FrameLayout {
    override fun invoke(context: Context): FrameLayout {
        // Falls back to a plain WebView when no factory is given.
        val webView = factory?.invoke(context) ?: android.webkit.WebView(context)
        // Runs before the layout params and both clients are set below, so anything onCreated sets
        // for those is overwritten.
        onCreated(
            webView
        )
        val constraintLayout = FrameLayout(context)

        webView.layoutParams = ViewGroup.LayoutParams(width, height)
        webView.webChromeClient = chromeClient
        webView.webViewClient = viewClient

        webViewState.value = webView

        constraintLayout.layoutParams = ViewGroup.LayoutParams(width, height)
        constraintLayout.addView(webView)
        return constraintLayout
    }
}
