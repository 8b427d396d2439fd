package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.e_2;

public abstract class WebPageScreenBase extends e_2 {
    public final ImageView headerImage;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * Takes the header image, toolbar and web view in that order, after the root view.
     */
    public WebPageScreenBase(Object obj, View view, ImageView imageView, Toolbar toolbar2, WebView webView2) {
        super(0, view, obj);
        this.headerImage = imageView;
        this.toolbar = toolbar2;
        this.webView = webView2;
    }
}
