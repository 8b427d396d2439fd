// Stands in for one of the app's lambda classes that R8 merged under this name (a Runnable that
// switches on a kind number). Only kind 14 is started here: the conversion screen's convert click
// in background mode, which hands the conversion back to the screen's main thread.
package androidx.activity;

import app.convert.ConvertIntoTextFragment;
import app.convert.RecordingClickListener;

public final class d_2 implements Runnable {
    private final int kind;
    private final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ConvertIntoTextFragment fragment = (ConvertIntoTextFragment) target;
            fragment.requireActivity().runOnUiThread(() -> {
                fragment.convertInBackground = false;
                new RecordingClickListener(fragment, 8).onClick(null);
            });
        }
    }
}
