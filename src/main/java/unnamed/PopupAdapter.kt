/*
 * Shows popup entries as padded text rows; a tap passes the row's adapter position to the
 * callback, which maps it back to its own list.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows each popup entry as a line of text; a tap hands the entry's position to [onItemClick]. */
class PopupAdapter(
    private val items: List<PopupItem>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<PopupAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * 16dp in pixels, truncated: at density 2.75 this is 44.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].title
        // The position is read at tap time, so it can be RecyclerView.NO_POSITION (-1) while the
        // row is being removed.
        holder.text.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
