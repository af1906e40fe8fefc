/*
 * Routes a tapped note attachment by its kind. Each branch first logs an attachment_click event
 * and then opens a target: images open the in-screen preview, audio opens either the analyzed view
 * or the audio player, links open the link detail screen, and documents go to DocumentOpener.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity
import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity

internal suspend fun handleAttachmentClick(
    item: NoteItem,
    context: Context,
    itemsSnapshot: ArrayList<NoteItem>,
    imagePreview: ImagePreviewState
) {
    when (item) {
        is NoteItem.ImageItem -> {
            AnalyticsLogger.log(
                "click_location",
                if (item.source == "canvas" || item.source == "sketch") "draw" else "image",
                EventUtils.instance,
                context,
                "attachment_click"
            )
            // The preview opens at the item's position in the snapshot; an item missing from the
            // snapshot gives index -1.
            imagePreview.open(itemsSnapshot.indexOf(item))
        }

        is NoteItem.AudioItem -> {
            AnalyticsLogger.log("click_location", "long_audio", EventUtils.instance, context, "attachment_click")
            // Analyzed recordings open through DocumentOpener; the rest start AudioPlayActivity
            // with the note and memo ids as extras.
            if (item.analyzed) {
                DocumentOpener.openAnalyzedAudio(context, item.noteId, item.memoId, true)
            } else {
                Intent(context, AudioPlayActivity::class.java).also {
                    it.putExtra("noteId", item.noteId)
                    it.putExtra("memoId", item.memoId)
                    context.startActivity(it)
                }
            }
        }

        is NoteItem.LinkItem -> {
            AnalyticsLogger.log("click_location", "weblink", EventUtils.instance, context, "attachment_click")
            Intent(context, NoteLinkDetailActivity::class.java).also {
                it.putExtra("noteId", item.noteId)
                it.putExtra("linkId", item.linkId)
                context.startActivity(it)
            }
        }

        is NoteItem.DocumentItem -> {
            // When FileType.find returns null for the item's type, the event is logged as other.
            val analysisType = DocumentItem.FileType.find(item.type)?.analyticsName ?: "other"
            AnalyticsLogger.log("click_location", analysisType, EventUtils.instance, context, "attachment_click")
            DocumentOpener.openDocument(context, item)
        }
    }
}
