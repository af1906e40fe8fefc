/*
 * Builds a DOCX report from a note's title, the given text and a page item's times, then shares it
 * behind a loading dialog.
 */
package unnamed

import android.content.Context

class NoteTextSaver(
    private val context: Context,
    private val recentItem: NoteRecord,
    private val f: String,
    private val nestedNoteStart: ShellEchoPageItem
) {
     suspend fun run() {
        DialogUtils.withLoading(context, "") {
            val createdTime = nestedNoteStart.createdTime
            val editedTime = nestedNoteStart.editedTime
            // The record's title is used as the report's note identifier.
            val noteId = recentItem.title
            // The report is built inside the loading block, so the dialog stays up until the share
            // call returns.
            DocxUtils.shareDocx(
                context,
                HtmlToDocx.createReport(context, noteId, f, createdTime, editedTime)
            )
        }
    }


}
