/*
 * Handles two toolbar actions of the recordings list by a fixed action code. Action 0 exports: it
 * gathers selected items that have a record id or the default sync status, opens ExportActivity
 * for exactly one, and otherwise explains by snackbar why nothing was exported. Any other action
 * starts a file upload: it checks the storage or media read permissions that apply to the running
 * Android version and either opens the file picker directly or asks for permissions through the
 * fragment's launcher.
 */
package app.evlalor;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.brinonor.R;
import com.brinonor.data.model.RecordingModel;
import com.brinonor.presentation.export.activity.ExportActivity;

import app.provider.Checks;
import app.recording.list.RecordingAdapter;
import androidx.core.content.ContextCompat;
import app.sync.SyncStatus;
import com.google.android.material.snackbar.Snackbar;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class RecordingActionClickListener implements View.OnClickListener {
    public final int action;
    public final EvlaLorFragment fragment;

    public RecordingActionClickListener(EvlaLorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        EvlaLorFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Checks.checkParameter("this$0", fragment);
                RecordingAdapter adapter = fragment.recordingAdapter;
                if (adapter == null) {
                    Checks.throwUninitialized("recordingAdapter");
                    throw null;
                }
                ArrayList<RecordingModel> listItems = new ArrayList<>();
                int idx = 0;
                for (Object item : adapter.items) {
                    int next = idx + 1;
                    if (idx < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    RecordingModel recording = (RecordingModel) item;
                    // An item is exportable when it is selected and either has a non-empty record
                    // id or carries SyncStatus.DEFAULT.
                    if (recording.isSelected() && (recording.getRecordId().length() > 0 || Checks.areEqual(recording.getStatus(), SyncStatus.DEFAULT.getType()))) {
                        listItems.add((RecordingModel) adapter.items.get(idx));
                    }
                    idx = next;
                }
                // Default message, used when nothing qualifies while the fragment's isLoading flag
                // is set.
                int i = R.string.export_zero_item_selected;
                androidx.databinding.ViewDataBinding binding;
                // With two or more exportable items nothing opens and the more-than-one message is
                // shown; only a count of exactly one reaches the export branch.
                if (listItems.size() > 1) {
                    binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    i = R.string.export_more_than_one_item_selected;
                } else if (listItems.size() != 0) {
                    Intent intent = new Intent(fragment.requireActivity(), ExportActivity.class);
                    // The single item is converted to its entity form and passed under the key
                    // keyRecord.
                    intent.putExtra("keyRecord", RecordingModel.Companion.toRecordingEntity(listItems.get(0)));
                    fragment.startActivity(intent);
                    return;
                } else {
                    // With zero exportable items, isLoading chooses the message: set, it keeps the
                    // zero-selected text; clear, it reports that the file is not transcribed.
                    if (fragment.isLoading) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        i = R.string.file_not_transcribed;
                    }
                }
                String message = fragment.getString(i);
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(null, binding.getRoot(), message, -1).show();
                return;
            }
            default: {
                Checks.checkParameter("this$0", fragment);

                // 0 from checkSelfPermission is PERMISSION_GRANTED, and each branch needs every
                // listed permission granted.
                boolean hasPermission;
                // API 34 and up adds the partial visual media access permission to the three media
                // read permissions.
                if (Build.VERSION.SDK_INT >= 34) {
                    hasPermission = ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_MEDIA_IMAGES"
                    ) == 0
                            && ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_MEDIA_VIDEO"
                    ) == 0
                            && ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_MEDIA_AUDIO"
                    ) == 0
                            && ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) == 0;
                } else if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 splits storage access into separate image, video and audio
                    // permissions.
                    hasPermission = ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_MEDIA_IMAGES"
                    ) == 0
                            && ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_MEDIA_VIDEO"
                    ) == 0
                            && ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_MEDIA_AUDIO"
                    ) == 0;
                } else if (Build.VERSION.SDK_INT >= 29) {
                    // API 29 to 32 needs only the general external storage read permission.
                    hasPermission = ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0;
                } else {
                    // Below API 29 the write permission is checked, which on those versions also
                    // grants reading.
                    hasPermission = ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == 0;
                }

                if (hasPermission) {
                    fragment.openFilePicker();
                } else {
                    // The permissions requested come from the fragment's requiredPermissions, not
                    // the list checked above, so the two must be kept in step.
                    fragment.permissionLauncher.launch(fragment.requiredPermissions, null);
                }
                return;
            }
        }
    }
}
