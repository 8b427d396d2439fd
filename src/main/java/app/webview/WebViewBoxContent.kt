/*
 * Hosts a WebView inside Compose by giving AndroidView a WebViewFactory built from the caller's
 * factory, update callback, clients and state holder.
 */
package app.webview

import android.content.Context
import android.view.ViewGroup

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BoxWithConstraintsScope.WebViewBoxContent(
    factory: ((Context) -> android.webkit.WebView)?,
    update: (android.webkit.WebView) -> Unit,
    chromeClient: WebLoadProgressClient,
    viewClient: WebNavigationClient,
    webViewState: MutableState<android.webkit.WebView?>
) {
    val constraints: Constraints = this.constraints
    // Each dimension fills the parent only when the box fixes that size, and wraps content
    // otherwise. With a fixed width and an unbounded height, the WebView gets MATCH_PARENT by
    // WRAP_CONTENT.
    val width = if (constraints.hasFixedWidth) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val height = if (constraints.hasFixedHeight) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
    AndroidView(
        factory = WebViewFactory(
            factory,
            width,
            height,
            update,
            chromeClient,
            viewClient,
            webViewState
        )
    )
}
