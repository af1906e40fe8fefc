/*
 * Holds the views of the text note layout, found once by id right after the layout is inflated.
 */
package com.lorleto.prirelia.common.ui.note.add.text

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.hendraanggrian.appcompat.socialview.widget.SocialEditText
import com.lorleto.prirelia.R

/** The text note screen's views (layout activity_add_text_note), bound by AddTextNoteActivity. */
class ActivityAddTextNoteBinding(
    val root: ConstraintLayout,
    val text: SocialEditText,
    val back: View,
    val more: View,
    val takeMedia: View,
    val image: View,
    val setPin: View,
    val remind: View,
    val mediaPreview: ComposeView,
    val group: Group,
    val tagsRecycler: RecyclerView,
    val tagsBackground: View,
    val tagsExpandGroup: View,
    val tagsExpandRecycler: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityAddTextNoteBinding {
            // The layout is inflated with no parent, so the caller must set root as the content;
            // the cast throws if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.activity_add_text_note, null, false) as ConstraintLayout
            // A missing id throws at once with its resource name, so a layout that lacks any of
            // the 13 views fails here rather than on first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments must keep the constructor's order, and each find takes its view type
            // from the parameter it fills.
            return ActivityAddTextNoteBinding(
                root, find(R.id.text), find(R.id.back), find(R.id.more), find(R.id.take_media), find(R.id.image),
                find(R.id.set_pin), find(R.id.remind), find(R.id.media_preview), find(R.id.group), find(R.id.tags_recycler),
                find(R.id.tags_background), find(R.id.tags_expand_group), find(R.id.tags_expand_recycler),
            )
        }
    }
}
