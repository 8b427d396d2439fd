/*
 * RecyclerView holder whose item view is the root of a HeaderLayoutBase binding, kept so its views
 * stay reachable.
 */
package app.recording.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderLayoutBase;

public final class EmptyViewHolder extends RecyclerView.ViewHolder
{
    public final HeaderLayoutBase binding;

    public EmptyViewHolder(HeaderLayoutBase binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }
}
