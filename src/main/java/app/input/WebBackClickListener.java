package app.input;

import android.view.View;

import app.binding.WebPageScreenBase;
import com.brinonor.presentation.inappwebview.InAppWebViewActivity;
import zm.b_2;

/**
 * Click listener for the web page screen. Mode 0 is a back button that steps through web history
 * before leaving the screen. Any other mode closes the activity.
 */
public final class WebBackClickListener implements View.OnClickListener {
    public final InAppWebViewActivity activity;
    // Selects which of the two handlers this listener runs
    public final int mode;

    public WebBackClickListener(InAppWebViewActivity inAppWebViewActivity, int i) {
        this.mode = i;
        this.activity = inAppWebViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        InAppWebViewActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = InAppWebViewActivity.defaultValue;
                b_2.O("this$0", activity);
                WebPageScreenBase webPageScreenBase = activity.binding;
                if (webPageScreenBase == null) {
                    b_2.f1("binding");
                    throw null;
                }
                // The click falls through to the activity's own back handling only when the web
                // view has no page to go back to.
                if (webPageScreenBase.webView.canGoBack()) {
                    WebPageScreenBase webPageScreenBase2 = activity.binding;
                    if (webPageScreenBase2 != null) {
                        webPageScreenBase2.webView.goBack();
                        return;
                    } else {
                        b_2.f1("binding");
                        throw null;
                    }
                }
                activity.onBackPressed();
                return;
            default:
                int i3 = InAppWebViewActivity.defaultValue;
                b_2.O("this$0", activity);
                // Leaves without touching the web history and runs any exit transition first.
                activity.finishAfterTransition();
                return;
        }
    }
}
