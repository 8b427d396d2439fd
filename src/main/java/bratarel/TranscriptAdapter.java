/*
 * Shows live transcript messages in a RecyclerView, one text row per message. onCreateViewHolder
 * inflates the row layout and wraps it in a TranscriptViewHolder that points back to this adapter.
 * onBindViewHolder writes the message's transcript and picks a text size from the adapter's two
 * flags. Callers change a flag and then call refresh, or replace the rows with submitList; both
 * rebind every row.
 */
package bratarel;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.R;
import com.brinonor.data.model.LiveDataMessage;

import java.util.ArrayList;
import java.util.List;

import app.binding.BaseTextItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TranscriptAdapter extends RecyclerView.Adapter<TranscriptViewHolder> {
    public boolean bigText = false;
    public boolean hugeText = false;
    public final ArrayList<LiveDataMessage> messages = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(TranscriptViewHolder viewHolder, int i) {
        int textSizeRes;
        TranscriptViewHolder transcriptViewHolder = (TranscriptViewHolder) viewHolder;
        LiveDataMessage liveDataMessage = (LiveDataMessage) this.messages.get(i);
        Intrinsics.checkNotNullParameter(liveDataMessage, "item");
        BaseTextItemBinding baseTextItemBinding = transcriptViewHolder.binding;
        baseTextItemBinding.text.setText(liveDataMessage.getTranscript());
        TranscriptAdapter transcriptAdapter = transcriptViewHolder.adapter;
        // hugeText is checked first, so setting both flags gives the huge size and bigText only
        // matters when hugeText is false.
        if (transcriptAdapter.hugeText) {
            textSizeRes = R.dimen.live_text_size_huge;
        } else {
            textSizeRes = transcriptAdapter.bigText ? R.dimen.live_text_size_big : R.dimen.live_text_size;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, and getDimension already returns pixels, so the
        // size is applied without being scaled a second time.
        baseTextItemBinding.text.setTextSize(0, transcriptViewHolder.itemView.getContext().getResources().getDimension(textSizeRes));
    }

    @Override
    public final TranscriptViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_live_transcript, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new TranscriptViewHolder(this, inflate);
    }

    /** Redraws every row, after a change of text size. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Shows [list] in place of the rows shown. */
    public final void submitList(List<LiveDataMessage> list) {
        // When the adapter's own messages list is passed in, the copy is skipped, because clear()
        // would empty the source before addAll could read it.
        if (list != messages) {
            messages.clear();
            messages.addAll(list);
        }
        notifyDataSetChanged();
    }
}
