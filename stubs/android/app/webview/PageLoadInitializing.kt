// Stands in for Accompanist WebView's LoadingState.Initializing: no page has started loading yet.
package app.webview

object PageLoadInitializing : PageLoadState()
