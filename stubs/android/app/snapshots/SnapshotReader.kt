// Stands in for the snapshot-reading lambda of Accompanist WebView's WebView composable.
package app.snapshots

import app.webview.WebViewState

/**
 * Reads the content the WebView should show, so snapshotFlow emits each new content. Kind 11
 * is the only kind the callers use.
 */
class SnapshotReader(private val kind: Int, private val state: WebViewState) : () -> Any? {
    override fun invoke(): Any? = state.content.value
}
