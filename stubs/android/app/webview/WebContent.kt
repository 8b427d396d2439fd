// Stands in for Accompanist WebView's WebContent (sealed there): what the WebView is asked to show.
package app.webview

abstract class WebContent
