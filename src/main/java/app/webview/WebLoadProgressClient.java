/*
 * Chrome client that copies page progress, favicon and title from the WebView into a shared
 * WebViewState. state must be assigned before the WebView fires any of these callbacks; each
 * callback throws UninitializedPropertyAccessException while it is null.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebLoadProgressClient extends WebChromeClient {

    public WebViewState state;

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        WebViewState webViewState1 = state;
        if (webViewState1 == null) {

            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Once the navigation client has marked the page finished, later progress reports are
        // dropped, so the state does not fall back to loading.
        if ((PageLoadState) webViewState1.loadingState.getValue() instanceof PageLoadFinished) {
            return;
        }
        WebViewState webViewState = state;
        if (webViewState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }

        /**
         * 不判断加载是否完成，只检测加载进度
         */
        webViewState.loadingState.setValue(new LoadingState(newProgress / 100.0f));
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        WebViewState state = this.state;
        if (state != null) {

            state.favicon.setValue(icon);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        WebViewState state = this.state;
        if (state != null) {

            state.title.setValue(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
    }
}
