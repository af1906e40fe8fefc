package com.lorleto.prirelia.common.ui.note.add.text

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorleto.prirelia.R

/**
 * The tags offered on the text note screen (the first commit lacks it; written from
 * AddTextNoteActivity's calls): each tag a "#name" chip; a tap hands the tag to the listener.
 */
class TagAdapter(private val onTagClick: (String) -> Unit) : RecyclerView.Adapter<TagAdapter.TagHolder>() {
    class TagHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    var tags: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val view = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelOffset(R.dimen.gap_14) / 2
        view.setPadding(padding * 2, padding, padding * 2, padding)
        view.setBackgroundResource(R.drawable.bg_tag_chip)
        view.setTextColor(parent.context.getColor(R.color.blue_500))
        return TagHolder(view)
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = tags[position]
        holder.view.text = "#$tag"
        holder.view.setOnClickListener { onTagClick(tag) }
    }

    override fun getItemCount() = tags.size
}
