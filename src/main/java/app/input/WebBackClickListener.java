/*
 * Handles clicks for an InAppWebViewActivity in one of two ways chosen by mode. Mode 0 acts as a
 * back button: it steps the web view back when there is history, and otherwise calls the
 * activity's own onBackPressed. Any other mode closes the activity with finishAfterTransition, so
 * any activity exit transition plays before it finishes.
 */
package app.input;

import android.view.View;

import app.binding.WebPageScreenBase;
import com.brinonor.presentation.inappwebview.InAppWebViewActivity;
import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                WebPageScreenBase webPageScreenBase = activity.binding;
                // binding must be set before a click arrives; otherwise reading it throws
                // UninitializedPropertyAccessException.
                if (webPageScreenBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (webPageScreenBase.webView.canGoBack()) {
                    WebPageScreenBase webPageScreenBase2 = activity.binding;
                    if (webPageScreenBase2 != null) {
                        webPageScreenBase2.webView.goBack();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached only when the web view has no page to go back to.
                activity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finishAfterTransition();
                return;
        }
    }
}
