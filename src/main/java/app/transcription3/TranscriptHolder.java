package app.transcription3;

import dialog.TranscriptDialogFragment;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;

/**
 * Pairs a transcript dialog with the transcription activity. It only holds the two references and
 * has no behavior of its own.
 */
public final class TranscriptHolder {
    public final TranscriptionActivity activity;
    public final TranscriptDialogFragment model;

    public TranscriptHolder(TranscriptDialogFragment dialogFragment, TranscriptionActivity transcriptionActivity) {
        this.model = dialogFragment;
        this.activity = transcriptionActivity;
    }
}
