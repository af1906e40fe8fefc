/*
 * Shares a note's content, id and tags through the share action sheet.
 */
package unnamed

import android.content.Context

class ShareNoteCoroutine(
    private val shareService: ShareActionSheetState,
    private val context: Context,
    private val note: NoteRecord,
    private val shareSubject: String,
) {
    suspend fun run() {
        val noteId = note.id
        val content = note.content
        val tags = note.tags
        // Tags that are null are passed as an empty list.
        shareService.share(context, "note", noteId, "text", content, shareSubject, tags ?: emptyList())
    }
}
