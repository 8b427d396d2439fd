/*
 * Handles three toolbar actions of the recordings list by a fixed action code. Action 0 leaves
 * selection mode by hiding the selection icons, restoring the upload button and unselecting every
 * adapter item. Action 1 shows the delete confirmation dialog and hands it a DeleteDialogState.
 * Any other action clears and unfocuses the search bar, hides the keyboard and re-enables swipe
 * refresh.
 */
package app.evlalor;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.BaseAmbersListBinding;
import app.provider.Checks;
import app.recording.list.RecordingAdapter;
import com.brinonor.data.model.RecordingModel;
import common.ServiceLocator;
import kotlin.collections.CollectionsKt;

public final class RecordingToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAmbersListBinding binding;
    public final EvlaLorFragment fragment;

    public RecordingToolbarClickListener(BaseAmbersListBinding binding, EvlaLorFragment fragment, int action) {
        this.action = action;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BaseAmbersListBinding binding = this.binding;
        EvlaLorFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Checks.checkParameter("$this_apply", binding);
                Checks.checkParameter("this$0", fragment);

                binding.oceanGreenView.setVisibility(View.GONE);

                // toolbar icons
                binding.closeIcon.setVisibility(View.GONE);
                binding.exportIcon.setVisibility(View.GONE);
                binding.deleteIcon.setVisibility(View.GONE);
                binding.uploadButton.setVisibility(View.VISIBLE);

                // An unset adapter throws after the icons have already been switched.
                RecordingAdapter adapter = fragment.recordingAdapter;
                if (adapter == null) {
                    Checks.throwUninitialized("recordingAdapter");
                    throw null;
                }

                // Clears the selected flag on every item; the index check only fires after int
                // overflow.
                int index = 0;
                for (Object item : adapter.items) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((RecordingModel) adapter.items.get(index)).setSelected(false);
                    index = next;
                }
                adapter.refresh();

                // With isLoading set, an export with nothing selected shows the zero-selected
                // message instead of the not-transcribed one.
                fragment.isLoading = true;
                return;
            }
            case 1: {
                Checks.checkParameter("this$0", fragment);
                Checks.checkParameter("$this_apply", binding);

                DeleteRecordingDialog deleteRecordingDialog = new DeleteRecordingDialog();
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();

                fragmentManager.getClass();
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                // The listener is assigned after show; DeleteDialogClickListener reads it only
                // when a button is clicked and throws if it is still unset.
                deleteRecordingDialog.show(mFragmentTransaction, "DeleteRecordingDialog");

                deleteRecordingDialog.listener = new DeleteDialogState(fragment, deleteRecordingDialog, binding);
                return;
            }
            default: {
                Checks.checkParameter("$this_apply", binding);
                Checks.checkParameter("this$0", fragment);

                EditText etSearch = binding.searchBar;
                etSearch.getText().clear();
                etSearch.clearFocus();

                FragmentActivity act = fragment.getActivity();
                if (act != null) {
                    ServiceLocator.hideKeyboard(act, etSearch);
                }

                // Swipe-to-refresh is turned back on once the search is cleared.
                binding.swipeContainer.setEnabled(true);
                return;
            }
        }
    }

    /**
     * Fixes the action to 1, so this listener always opens the delete dialog.
     */
    public RecordingToolbarClickListener(EvlaLorFragment fragment, BaseAmbersListBinding binding) {
        this.action = 1;
        this.fragment = fragment;
        this.binding = binding;
    }
}
