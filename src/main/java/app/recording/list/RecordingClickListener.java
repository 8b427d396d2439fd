/*
 * Handles a tap on one recording row. It first records or toggles that row's entry in the
 * adapter's position-keyed selection map. If the adapter has a screen state, it then counts
 * selected entries by sync status to enable or disable the export icon, shows the close, export
 * and delete icons, flips the selected flag of the matching items in the fragment's adapter and
 * refreshes the list. Without a screen state only the map changes.
 */
package app.recording.list;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.brinonor.R;
import com.brinonor.data.model.RecordingModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.binding.BaseAmbersListBinding;

import app.evlalor.EvlaLorFragment;
import app.evlalor.RecordingScreenState;

import app.sync.SyncStatus;

import kotlin.Pair;

public final class RecordingClickListener implements View.OnClickListener
{
    /**
     * Its selectionStates map is written here, and its screenState gates all of the UI work.
     */
    public final RecordingAdapter owner;
    /**
     * Captured when the listener is built and used as the map key.
     */
    public final int position;
    public final RecordingModel recording;
    public final RecordingViewHolder holder;

    public RecordingClickListener(RecordingAdapter owner, int position, RecordingModel recording, RecordingViewHolder holder)
    {
        this.owner = owner;
        this.position = position;
        this.recording = recording;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        RecordingAdapter owner = this.owner;
        RecordingModel recording = this.recording;
        RecordingViewHolder holder = this.holder;
        HashMap hashMap = owner.selectionStates;
        int position = this.position;
        // Entries are Pair(recording, selected flag) keyed by boxed position; a position never
        // clicked reads as null.
        Pair current = (Pair) hashMap.get(Integer.valueOf(position));
        // the first click stores the recording as selected, later clicks toggle the flag
        if ((current != null ? (RecordingModel) current.getFirst() : null) == null)
        {
            // An entry whose recording is null is handled like a missing one and replaced.
            hashMap.put(Integer.valueOf(position), new Pair(recording, Boolean.TRUE));
        } else {
            boolean selected = ((Boolean) current.getSecond()).booleanValue();
            // Keeps the stored recording and flips only the flag, so a second click turns true
            // into false.
            hashMap.put(Integer.valueOf(position), new Pair(current.getFirst(), Boolean.valueOf(!selected)));
        }
        RecordingScreenState screenState = owner.screenState;
        if (screenState != null)
        {
            int doneCount = 0;
            int defaultCount = 0;
            // Counting reads the holder's adapter map. Entries whose flag is false, or whose
            // status is neither DEFAULT nor DONE, add to neither count.
            HashMap holderStates = holder.owner.selectionStates;
            for (Map.Entry it : (Set<Map.Entry>) holderStates.entrySet())
            {
                RecordingModel model = (RecordingModel) ((Pair) it.getValue()).getFirst();
                if (Intrinsics.areEqual(model != null ? model.getStatus() : null, SyncStatus.DEFAULT.getType()) && ((Boolean) ((Pair) it.getValue()).getSecond()).booleanValue())
                {
                    defaultCount++;
                } else {
                    model = (RecordingModel) ((Pair) it.getValue()).getFirst();
                    if (Intrinsics.areEqual(model != null ? model.getStatus() : null, SyncStatus.DONE.getType()) && ((Boolean) ((Pair) it.getValue()).getSecond()).booleanValue())
                    {
                        doneCount++;
                    }
                }
            }
            // export is disabled only when no finished recording but at least one default one is selected
            ExportState exportState;
            // For example, 0 done and 2 default gives EXPORT_DISABLED, while 1 done and 3 default,
            // or nothing selected, gives EXPORT_ENABLED.
            if (doneCount > 0 || (doneCount > 0 && defaultCount > 0) || defaultCount < 1) {
                exportState = ExportState.EXPORT_ENABLED;
            } else {
                exportState = ExportState.EXPORT_DISABLED;
            }
            boolean z = exportState == ExportState.EXPORT_ENABLED;
            EvlaLorFragment fragment = screenState.fragment;
            fragment.isLoading = z;
            if (!z)
            {
                // A null binding means the lateinit property was never set, so Kotlin's
                // uninitialized-property exception is thrown instead of a NullPointerException.
                BaseAmbersListBinding binding = fragment.binding;
                if (binding != null)
                {
                    // The disabled look pairs ic_export_white_40 with setEnabled(false); the other
                    // branch restores ic_export_white and enables the icon.
                    binding.exportIcon.setImageResource(R.drawable.ic_export_white_40);
                    binding = fragment.binding;
                    if (binding != null)
                    {
                        binding.exportIcon.setEnabled(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else
            {
                BaseAmbersListBinding binding = fragment.binding;
                if (binding != null)
                {
                    binding.exportIcon.setImageResource(R.drawable.ic_export_white);
                    binding = fragment.binding;
                    if (binding != null)
                    {
                        binding.exportIcon.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // These visibility changes run on every click, whatever the export state. INVISIBLE
            // keeps the upload button's layout space, unlike GONE.
            BaseAmbersListBinding binding = screenState.binding;
            binding.oceanGreenView.setVisibility(View.VISIBLE);
            binding.closeIcon.setVisibility(View.VISIBLE);
            binding.exportIcon.setVisibility(View.VISIBLE);
            binding.deleteIcon.setVisibility(View.VISIBLE);
            binding.uploadButton.setVisibility(View.INVISIBLE);
            // Fails the same way as the binding checks when the adapter was never assigned.
            RecordingAdapter recordingAdapter = fragment.recordingAdapter;
            if (recordingAdapter == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
                throw null;
            }
            int index = 0;
            for (Object item : recordingAdapter.items)
            {
                if (index < 0)
                {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                RecordingModel m = (RecordingModel) item;
                String path = recording.getFilePath();
                // val is true when the clicked recording has no file path (null or empty), and
                // then items are matched by record id; otherwise they are matched by file path.
                boolean val = !((path != null) && (path.length() > 0));
                if (val ? Intrinsics.areEqual(recording.getRecordId(), m.getRecordId()) : Intrinsics.areEqual(recording.getFilePath(), m.getFilePath()))
                {
                    RecordingModel model = (RecordingModel) recordingAdapter.items.get(index);
                    // Each match gets the inverse of the clicked recording's own flag, not of the
                    // item's, so several items sharing the key all end with the same value.
                    model.setSelected(recording.isSelected() ^ true);
                }
                index++;
            }
            recordingAdapter.refresh();
        }
    }
}
