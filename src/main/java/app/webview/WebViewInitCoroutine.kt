/*
 * Returns at once while no WebView is stored. Otherwise it suspends, collecting snapshot reads of
 * state into a collector bound to webViewState.
 */
package app.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import app.sinks.StateValueCollector

import app.snapshots.SnapshotReader

suspend fun initWebView(
    webViewState: MutableState<android.webkit.WebView?>,
    state: WebViewState
) {
    if (webViewState.value == null) {
        return
    }
    snapshotFlow(SnapshotReader(11, state)).collect(StateValueCollector(webViewState, 2))
}
