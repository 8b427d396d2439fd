/*
 * Applies one fixed action, chosen by step, to a shared state. Step 0 calls goBack on the stored
 * WebView, steps 1 to 3 store drawable ids, and higher steps store true or false.
 */
package app.webview

import androidx.compose.runtime.MutableState

import com.brinonor.R

import kotlin.jvm.internal.Lambda

class WebViewNavigationAction(
    val webViewState: MutableState<Any?>,
    val step: Int
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val finish = R.drawable.stripe_check_account
        when (step) {
            // For step 0 the state must hold a WebView or null, or the cast throws.
            0 -> (webViewState.value as android.webkit.WebView?)?.goBack()
            1 -> webViewState.value = R.drawable.stripe_check_routing
            2 -> webViewState.value = finish
            3 -> webViewState.value = finish
            4 -> webViewState.value = true
            5 -> webViewState.value = false
            6 -> webViewState.value = false
            7 -> webViewState.value = true
            8 -> webViewState.value = false
            else -> webViewState.value = true
        }
    }
}
