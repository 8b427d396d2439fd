package bratarel;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.b_2;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.m1_2;

import com.brinonor.R;

import app.binding.BaseTextItemBinding;

/**
 * Holds one live transcript row, resolving the binding once so each bind avoids view lookups.
 */
public final class TranscriptViewHolder extends m1_2 {
    public final TranscriptAdapter adapter;
    public final BaseTextItemBinding binding;
    public final View itemView;

    public TranscriptViewHolder(TranscriptAdapter transcriptAdapter, View view) {
        super(view);
        this.adapter = transcriptAdapter;
        this.itemView = view;
        int noIndex = BaseTextItemBinding.NO_INDEX;
        DataBinderMapperImpl dataBinderMapperImpl = b_2.a;
        boolean flag = e_2.B;
        // The binding comes from the already inflated view, so the view must use
        // item_live_transcript for the cast to hold.
        this.binding = (BaseTextItemBinding) b_2.a(view, R.layout.item_live_transcript);
    }
}
