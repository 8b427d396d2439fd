/*
 * Pairs an EvlaLorFragment with its list binding in one immutable holder; it declares only these
 * two fields.
 */
package app.evlalor;

import app.binding.BaseAmbersListBinding;

public final class RecordingScreenState {

    public final EvlaLorFragment fragment;
    public final BaseAmbersListBinding binding;

    public RecordingScreenState(EvlaLorFragment fragment, BaseAmbersListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
