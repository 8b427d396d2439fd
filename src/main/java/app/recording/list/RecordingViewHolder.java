/*
 * Holder for one recording row. It keeps its adapter, whose selectionStates map the click listener
 * reads, and the row binding, and it can recolour the row's three text views together.
 */
package app.recording.list;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileItemLayoutBase;

import common.ServiceLocator;

public final class RecordingViewHolder extends RecyclerView.ViewHolder
{
    public static final int VIEW_TYPE;

    static
    {
        VIEW_TYPE = 0;
    }
    public final RecordingAdapter owner;
    public final FileItemLayoutBase binding;

    public RecordingViewHolder(RecordingAdapter owner, FileItemLayoutBase binding)
    {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    public final void applyTextColor(int colorRes)
    {
        FileItemLayoutBase binding = this.binding;
        TextView textView = binding.fileName;
        // colorRes is a resource id, resolved through ServiceLocator.getColor once for each of the
        // name, info and status views.
        textView.setTextColor(ServiceLocator.getColor(colorRes));
        binding.fileInfo.setTextColor(ServiceLocator.getColor(colorRes));
        binding.fileStatus.setTextColor(ServiceLocator.getColor(colorRes));
    }
}
