package app.recording;

import android.view.View;

/**
 * Rows of the live language sheet: code 0 cancels, codes 1 to 4 pick Dutch, English, French or
 * German for the live transcript. The sheet closes either way.
 */
public final class BottomSheetEventListener implements View.OnClickListener {
    private static final String[] LANGUAGE_CODES = {"nl", "en", "fr", "de"};

    public final LanguageDialogFragment dialog;
    public final int code;

    public BottomSheetEventListener(LanguageDialogFragment dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        LiveLayoutController callback = dialog.languageCallback;
        if (code > 0 && callback != null) {
            callback.applyLiveLanguage(LANGUAGE_CODES[code - 1]);
        }
        dialog.dismiss();
    }
}
