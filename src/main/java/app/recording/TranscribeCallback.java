package app.recording;

import app.recording.save.LanguagePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import com.brinonor.R;
import com.brinonor.data.model.Recording;

/**
 * The look-up of a recording by the name typed on the save screen: no recording under that name
 * (0) lets the save go on; a recording found under it (1) goes on only when it is the one being
 * edited, else the name is refused.
 */
public final class TranscribeCallback implements Consumer<Object> {
    public final LanguagePresenter presenter;
    public final String origin;
    public final int kind;

    public TranscribeCallback(LanguagePresenter presenter, String origin, int kind) {
        this.presenter = presenter;
        this.origin = origin;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        TranscriptEditorFragment fragment = (TranscriptEditorFragment) presenter.view;
        if (fragment == null) {
            return;
        }
        // The name is the recording's key, so the edited recording is the one found under its own name.
        if (kind == 0 || fragment.isExistingRecording
                && ((Recording) result).getAudioDisplayFileName().equals(fragment.recording.getAudioDisplayFileName())) {
            fragment.handleOrigin(null, origin);
        } else {
            fragment.binding.noteField.setError(fragment.getString(R.string.recording_name_exists));
        }
    }
}
