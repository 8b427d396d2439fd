/*
 * Routes key events from a view to one of two handlers chosen by mode, and casts the callback to
 * match. Mode 0 treats the callback as an InAppWebViewActivity. There, a back key steps the web
 * view back through its history when it can, and every other event goes to the web view's own
 * key-down or key-up handler. Any other mode treats the callback as a StripeEditText. It records
 * whether each key-down was delete, and it fires the field's delete-on-empty listener when delete
 * is pressed on an empty field.
 */
package app.input;

import android.view.KeyEvent;
import android.view.View;

import app.binding.WebPageScreenBase;
import com.brinonor.presentation.inappwebview.InAppWebViewActivity;
import com.stripe.android.view.StripeEditText;
import wm.DeleteEmptyListenerField;
import kotlin.jvm.internal.Intrinsics;

public final class InputKeyListener implements View.OnKeyListener {
    /**
     * Must be an InAppWebViewActivity when mode is 0 and a StripeEditText otherwise; the cast in
     * onKey throws ClassCastException on a mismatch.
     */
    public final KeyEvent.Callback callback;
    // Selects which of the two handlers this listener runs
    public final int mode;

    public InputKeyListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int i = this.mode;
        boolean deletePressed = true;
        KeyEvent.Callback callback = this.callback;
        switch (i) {
            case 0:
                InAppWebViewActivity activity = (InAppWebViewActivity) callback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The back key is consumed here only while the web view has history to step
                // back through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The back test does not look at the action, so both the down and the up event
                    // of one press reach it. Reading binding before the activity sets it throws
                    // UninitializedPropertyAccessException, and the throw null after that call is
                    // never reached.
                    WebPageScreenBase webPageScreenBase = activity.binding;
                    if (webPageScreenBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (webPageScreenBase.webView.canGoBack()) {
                        WebPageScreenBase webPageScreenBase2 = activity.binding;
                        if (webPageScreenBase2 != null) {
                            webPageScreenBase2.webView.goBack();
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                WebPageScreenBase webPageScreenBase3 = activity.binding;
                if (webPageScreenBase3 != null) {
                    // ACTION_UP goes to onKeyUp and every other action goes to onKeyDown. The web
                    // view's answer decides whether the event counts as consumed.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return webPageScreenBase3.webView.onKeyUp(keyCode, event);
                    }
                    return webPageScreenBase3.webView.onKeyDown(keyCode, event);
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                StripeEditText editText = (StripeEditText) callback;
                Intrinsics.checkNotNullParameter(editText, "this$0");
                // Only key-down events update the flag. Key-up leaves it as it was.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode != KeyEvent.KEYCODE_DEL) {
                        deletePressed = false;
                    }
                    editText.setLastKeyDelete$payments_core_release(deletePressed);
                    // Delete on a field of length 0 is the only case that notifies the listener;
                    // when no listener is registered, nothing more happens.
                    if (deletePressed && editText.length() == 0) {
                        StripeEditText.DeleteEmptyListener editTextListener = DeleteEmptyListenerField.get(editText);
                        if (editTextListener != null) {
                            editTextListener.onDeleteEmpty();
                            break;
                        }
                    }
                }
                break;
        }
        // The edit-text branch always ends here with false, so the field still processes the key
        // itself.
        return false;
    }
}
