/*
 * Flattens the recordings into display rows and binds them. setItems replaces items and calls
 * refresh, which rebuilds rows as date headers followed by recordings, so every adapter position
 * indexes rows rather than items. onBindViewHolder reads each row by that position and wires the
 * row's gestures: a long press goes to RecordingClickListener, and a tap goes there too while
 * isSelecting finds a selected recording, else to ActionClickListener. updateItem finds a
 * recording's row by reference, and selectionStates is keyed by row position.
 */
package app.recording.list;

import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.R;
import com.brinonor.data.model.RecordingModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.binding.FileItemLayoutBase;
import app.binding.HeaderLayoutBase;
import app.evlalor.RecordingScreenState;
import app.sync.SyncStatus;
import app.ui.payment.ActionClickListener;
import kotlin.Pair;

/**
 * The rows of "My recordings": the recordings, newest first as given, each day's run under a header
 * with its date. A tap opens a recording; a long press starts selecting, and while something is
 * selected a tap toggles a row.
 */
public final class RecordingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 1;

    /**
     * items is the source list, and rows is derived from it; after items change, refresh must run,
     * because item count and view types are read from rows.
     */
    public final ArrayList<RecordingModel> items = new ArrayList<>();
    public final ArrayList<ItemHolder> rows = new ArrayList<>();
    /** By row position: the recording and whether it is selected. */
    public final HashMap<Integer, Pair<RecordingModel, Boolean>> selectionStates = new HashMap<>();
    public RecordingScreenState screenState;
    public RecordingEventListener listener;

    public RecordingAdapter(RecordingScreenState screenState, RecordingEventListener listener) {
        this.screenState = screenState;
        this.listener = listener;
    }

    public final void setItems(List<RecordingModel> recordings) {
        items.clear();
        items.addAll(recordings);
        // The keys are row positions, which a new list makes stale, so they are dropped with it.
        selectionStates.clear();
        refresh();
    }

    /** Redraws the row of a recording whose status changed; null or unknown ones are ignored. */
    public final void updateItem(RecordingModel recording) {
        if (recording == null) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            // Matching is by reference, so only the same instance given to setItems is found. The
            // index is a row position with headers counted, which is what notifyItemChanged
            // expects.
            if (rows.get(i).data == recording) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    /** Builds the rows again from items. */
    public final void refresh() {
        rows.clear();
        String day = null;
        for (RecordingModel recording : items) {
            // A header is added only when the day differs from the previous recording's day. For
            // days A, A, B, A the rows are header A, rec, rec, header B, rec, header A, rec.
            String itemDay = DateFormat.getMediumDateFormat(null == screenState ? null : screenState.fragment.requireContext()).format(new Date(recording.getCreated()));
            if (!itemDay.equals(day)) {
                rows.add(new ItemHolder(VIEW_TYPE_HEADER, itemDay));
                day = itemDay;
            }
            rows.add(new ItemHolder(RecordingViewHolder.VIEW_TYPE, recording));
        }
        // Inserted headers can shift every position, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public final boolean isSelecting() {
        // Reads the models' own selected flags, not selectionStates; an empty list gives false.
        for (RecordingModel recording : items) {
            if (recording.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type other than VIEW_TYPE_HEADER gets a recording holder.
        if (viewType == VIEW_TYPE_HEADER) {
            return new EmptyViewHolder(HeaderLayoutBase.inflate(inflater, parent, false));
        }
        return new RecordingViewHolder(this, FileItemLayoutBase.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data = rows.get(position).data;
        // Header rows carry their date text as data and recording rows a RecordingModel, so each
        // cast follows from the holder type.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).binding.headerName.setText((String) data);
            return;
        }
        RecordingViewHolder itemHolder = (RecordingViewHolder) holder;
        RecordingModel recording = (RecordingModel) data;
        FileItemLayoutBase binding = itemHolder.binding;
        binding.fileName.setText(recording.getAudioDisplayFileName());
        binding.fileInfo.setText(DateUtils.formatElapsedTime(recording.getNrAudioSeconds()));
        binding.fileStatus.setText(statusText(recording.getStatus()));
        // Both the selected and the unselected look are set on each bind, so a recycled holder
        // does not keep a previous row's colors.
        binding.getRoot().setBackgroundResource(recording.isSelected() ? R.color.layout_selection_bar : android.R.color.transparent);
        itemHolder.applyTextColor(recording.isSelected() ? android.R.color.white : R.color.layout_text);
        RecordingClickListener select = new RecordingClickListener(this, position, recording, itemHolder);
        // Returning true consumes the long press, so the click listener does not also fire for the
        // same touch.
        binding.getRoot().setOnLongClickListener(view -> {
            select.onClick(view);
            return true;
        });
        ActionClickListener open = new ActionClickListener(this, 2, recording);
        binding.getRoot().setOnClickListener(view -> {
            // The check runs at tap time, so a row bound before a selection started still toggles
            // once one exists.
            if (isSelecting()) {
                select.onClick(view);
            } else {
                open.onClick(view);
            }
        });
    }

    private static int statusText(String status) {
        // fromType turns an unknown or missing status into DEFAULT, which reaches the default
        // branch together with IN_CHECKOUT and shows status_local.
        switch (SyncStatus.fromType(status)) {
            case DONE:
                return R.string.status_done;
            case UPLOADING:
                return R.string.status_uploading;
            case OPEN:
            case PERFECT_OPEN:
            case BUSY:
                return R.string.status_converting;
            case PAYMENT_PENDING:
            case PAYMENT_CANCELED:
                return R.string.status_payment;
            case ERROR:
                return R.string.status_error;
            case NOT_SYNCED:
                return R.string.status_not_synced;
            default:
                return R.string.status_local;
        }
    }
}
