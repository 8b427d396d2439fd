/*
 * Re-checks the transcript editor's button state after every edit. Both action codes do the same
 * thing, and the before-change and on-change hooks are empty.
 */
package app.recording;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final int action;
    public final TranscriptEditorFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (action) {
            case 0:
                // afterTextChanged runs once the edit is applied, so setButtonsEnabled sees the
                // new text.
                fragment.setButtonsEnabled();
                return;
            default:
                fragment.setButtonsEnabled();
                return;
        }
    }

    public TextChangeWatcher(TranscriptEditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
