/*
 * Binds a web page screen's header image, toolbar and WebView to final fields. inflate creates a
 * WebViewBinding from web_view with no parent and returns it through this base type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageScreenBase extends ViewDataBinding {
    public final ImageView headerImage;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebPageScreenBase(Object obj, View view, ImageView imageView, Toolbar toolbar2, WebView webView2) {
        super(obj, view, 0);
        this.headerImage = imageView;
        this.toolbar = toolbar2;
        this.webView = webView2;
    }

    /**
     * A null root means the inflated root view gets no layout params from a container.
     */
    public static WebPageScreenBase inflate(LayoutInflater inflater) {
        return new WebViewBinding(inflater.inflate(com.brinonor.R.layout.web_view, null, false));
    }
}
