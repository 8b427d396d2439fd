package bratarel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.m1_2;

import com.brinonor.R;
import com.brinonor.data.model.LiveDataMessage;

import java.util.ArrayList;

import app.binding.BaseTextItemBinding;
import app.provider.Intrinsics;

/**
 * Lists live transcript messages. The text size follows bigText and hugeText, and a flag change
 * only affects rows bound after it.
 */
public final class TranscriptAdapter extends m0_2 {
    public boolean bigText = false;
    public boolean hugeText = false;
    /**
     * Holds LiveDataMessage items. a() reports its size and g() reads by position from it.
     */
    public final ArrayList messages = new ArrayList();

    @Override
    public final int a() {
        return this.messages.size();
    }

    @Override
    public final void g(m1_2 viewHolder, int i) {
        int textSizeRes;
        TranscriptViewHolder transcriptViewHolder = (TranscriptViewHolder) viewHolder;
        LiveDataMessage liveDataMessage = (LiveDataMessage) this.messages.get(i);
        Intrinsics.checkNotNullParameter("item", liveDataMessage);
        BaseTextItemBinding baseTextItemBinding = transcriptViewHolder.binding;
        baseTextItemBinding.text.setText(liveDataMessage.getTranscript());
        TranscriptAdapter transcriptAdapter = transcriptViewHolder.adapter;
        // hugeText wins over bigText when both are set; with neither set the normal size is used.
        if (transcriptAdapter.hugeText) {
            textSizeRes = R.dimen.live_text_size_huge;
        } else {
            textSizeRes = transcriptAdapter.bigText ? R.dimen.live_text_size_big : R.dimen.live_text_size;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX because getDimension already returns pixels. A
        // scaled unit would enlarge the text twice.
        baseTextItemBinding.text.setTextSize(0, transcriptViewHolder.itemView.getContext().getResources().getDimension(textSizeRes));
    }

    @Override
    public final m1_2 h(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter("parent", recyclerView);
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_live_transcript, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue("itemView", inflate);
        return new TranscriptViewHolder(this, inflate);
    }
}
