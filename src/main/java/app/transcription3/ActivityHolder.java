/*
 * Holds one TranscriptionActivity reference, fixed at construction, with no behaviour attached
 * here.
 */
package app.transcription3;

import com.brinonor.presentation.transcription.activity.TranscriptionActivity;

public final class ActivityHolder {
    public final TranscriptionActivity activity;

    public ActivityHolder(TranscriptionActivity transcriptionActivity) {
        this.activity = transcriptionActivity;
    }
}
