/*
 * Pairs the list binding with its fragment as a RecordingEventListener; the class itself declares
 * only these two fields and the constructor.
 */
package app.evlalor;

import app.binding.BaseAmbersListBinding;
import app.recording.list.RecordingEventListener;

public final class RecordingEventHandler implements RecordingEventListener {
    public final BaseAmbersListBinding binding;
    public final EvlaLorFragment fragment;

    public RecordingEventHandler(BaseAmbersListBinding binding, EvlaLorFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
