/*
 * Bundles the fragment, the shown delete dialog and the list binding so the dialog's confirm
 * handler can reach all three after the user confirms.
 */
package app.evlalor;

import app.binding.BaseAmbersListBinding;

public final class DeleteDialogState {

    public final EvlaLorFragment fragment;
    public final DeleteRecordingDialog dialog;
    public final BaseAmbersListBinding binding;

    public DeleteDialogState(EvlaLorFragment fragment, DeleteRecordingDialog dialog, BaseAmbersListBinding binding) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.binding = binding;
    }
}
