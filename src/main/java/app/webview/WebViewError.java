/*
 * Pairs a failed WebView resource request with its error so that errors can be listed and
 * compared. The request may be null but the error may not, and equality and hashing use both
 * fields.
 */
package app.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewError {
    public final WebResourceRequest request;
    public final WebResourceError error;

    public WebViewError(WebResourceRequest str, WebResourceError str2) {
        Intrinsics.checkNotNullParameter(str2, "error");
        this.request = str;
        this.error = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewError)) {
            return false;
        }
        WebViewError webViewError = (WebViewError) obj;
        return Intrinsics.areEqual(this.request, webViewError.request) && Intrinsics.areEqual(this.error, webViewError.error);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        WebResourceRequest webResourceRequest = this.request;
        if (webResourceRequest == null) {
            hashCode = 0;
        } else {
            hashCode = webResourceRequest.hashCode();
        }
        // The request hash is multiplied by 31 and the error hash is added, with a null request
        // counting as 0; for example, an error hashing to e with a null request gives e.
        return this.error.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "WebViewError(request=" + this.request + ", error=" + this.error + ")";
    }
}
