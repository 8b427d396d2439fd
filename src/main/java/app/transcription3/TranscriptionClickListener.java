/*
 * Dispatches clicks on the transcription screen by mode. Modes 0 and 1 both go back through
 * onBackPressed, modes 2 and 3 both open showOptions, and any other value starts
 * TranscriptionRunnable mode 2 on a new thread.
 */
package app.transcription3;

import android.view.View;

import com.brinonor.presentation.transcription.activity.TranscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TranscriptionClickListener implements View.OnClickListener {
    public final TranscriptionActivity activity;
    // Selects which of the five handlers this listener runs
    public final int mode;

    /**
     * One listener class serves several views, and the mode given here fixes its action for the
     * life of the listener.
     */
    public TranscriptionClickListener(TranscriptionActivity transcriptionActivity, int i) {
        this.mode = i;
        this.activity = transcriptionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        TranscriptionActivity activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showOptions();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showOptions();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Mode 2 reads every recording from the database, so it runs off the UI thread;
                // each click starts a new thread.
                new Thread(new TranscriptionRunnable(activity, 2)).start();
                return;
        }
    }
}
