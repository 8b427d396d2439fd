// Stands in for Accompanist WebView's LoadingState (sealed there): the load state of the current page.
package app.webview

/**
 * Base of the page load states: [PageLoadInitializing], [LoadingState] and [PageLoadFinished].
 */
abstract class PageLoadState
