/*
 * Value pair of a list view type and its payload. Both fields take part in equality, with
 * null-tolerant comparison of the payload, so equal entries also hash alike.
 */
package app.recording.list;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHolder
{
    public final int viewType;
    public final Object data;

    public ItemHolder(int viewType, Object data)
    {
        this.viewType = viewType;
        this.data = data;
    }
    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ItemHolder))
        {
            return false;
        }
        ItemHolder it = (ItemHolder) other;
        if (viewType != it.viewType)
        {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(data, it.data))
        {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode()
    {
        int h = viewType * 31;
        Object data = this.data;
        // This uses the usual 31-multiplier combine: viewType 2 with null data gives 62, and a
        // null payload adds 0.
        int result = h + (data == null ? 0 : data.hashCode());
        return result;
    }
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ItemHolder(viewType=");
        sb.append(viewType);
        sb.append(", data=");
        sb.append(data);
        sb.append(")");
        return sb.toString();
    }
}
