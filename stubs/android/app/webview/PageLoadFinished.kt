// Stands in for Accompanist WebView's LoadingState.Finished: the current page has finished loading.
package app.webview

object PageLoadFinished : PageLoadState()
