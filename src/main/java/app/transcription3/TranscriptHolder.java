package app.transcription3;

import app.presentation.AmberDialogFragment;
import com.brinonor.presentation.transcription.activity.TranscriptionActivity;

/**
 * Pairs a transcript dialog with the transcription activity. It only holds the two references and
 * has no behavior of its own.
 */
public final class TranscriptHolder {
    public final TranscriptionActivity activity;
    public final AmberDialogFragment model;

    public TranscriptHolder(AmberDialogFragment dialogFragment, TranscriptionActivity transcriptionActivity) {
        this.model = dialogFragment;
        this.activity = transcriptionActivity;
    }
}
