/*
 * View client that feeds navigation events into WebViewState and WebViewController. A page start
 * resets the state for the new URL, and errors found while loading accumulate in the state's list.
 * A page finish marks the load as done, which stops WebLoadProgressClient from writing further
 * progress. Both navigator and state must be set before the WebView calls in.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class WebNavigationClient extends WebViewClient {

    public WebViewController navigator;
    public WebViewState state;

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        WebViewController navigator = this.navigator;
        if (navigator != null) {
            // navigator.loading receives canGoBack and navigator.ready receives canGoForward; a
            // null view gives false for both.
            navigator.loading.setValue(view != null ? view.canGoBack() : false);

            WebViewController navigator2 = this.navigator;
            if (navigator2 != null) {
                navigator2.ready.setValue(view != null ? view.canGoForward() : false);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        } else {

            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        getState().loadingState.setValue(PageLoadFinished.INSTANCE);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Progress restarts at 0, and the previous page's errors, title and favicon are cleared
        // before the new URL is recorded.
        getState().loadingState.setValue(new LoadingState(0.0f));

        getState().errors.clear();

        getState().title.setValue(null);
        getState().favicon.setValue(null);

        getState().url.setValue(url);
    }

    public final WebViewState getState() {
        WebViewState state = this.state;
        if (state != null) {
            return state;
        }
        Intrinsics.throwUninitializedPropertyAccessException("state");
        throw null;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Only non-null errors are kept; request may be null and is stored as it is.
        if (error != null) {

            getState().errors.add(new WebViewError(request, error));
        }
    }

}
