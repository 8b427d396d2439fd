/*
 * Holds one transcript row: it keeps its adapter so binding can read that adapter's text-size
 * flags, plus a data binding attached to the inflated row view.
 */
package bratarel;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brinonor.R;

import app.binding.BaseTextItemBinding;

public final class TranscriptViewHolder extends RecyclerView.ViewHolder {
    public final TranscriptAdapter adapter;
    public final BaseTextItemBinding binding;
    public final View itemView;

    public TranscriptViewHolder(TranscriptAdapter transcriptAdapter, View view) {
        super(view);
        this.adapter = transcriptAdapter;
        this.itemView = view;
        this.binding = (BaseTextItemBinding) DataBindingUtil.bind(view);
    }
}
