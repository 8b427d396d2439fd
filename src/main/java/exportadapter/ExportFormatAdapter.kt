package exportadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import com.brinonor.R
import exportformat.ExportFormat
import exportscreen.ItemClickListener

/**
 * The list of export formats. One format at a time is [selected]; a tapped row becomes the
 * selection and is handed to [listener].
 */
class ExportFormatAdapter(private val items: List<ExportFormat>) :
    RecyclerView.Adapter<ExportFormatAdapter.ViewHolder>() {

    var selected: ExportFormat? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: ItemClickListener<ExportFormat>? = null

    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleText.text = item.value
        // Only the selected row shows its check mark.
        holder.binding.statusIcon.visibility = if (item == selected) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            selected = item
            listener?.onItemSelected(item)
        }
    }
}
