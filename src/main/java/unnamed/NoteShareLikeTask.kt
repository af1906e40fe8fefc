/*
 * Shares a note: run shows a progress dialog with an empty message while ShareNoteAction reads the
 * note id from the NoteRecord and the title, creation and update dates from the NoteImage, builds
 * share content from them with HtmlToDocx.buildShareContent and passes it with the context to
 * ShareLauncher.share.
 */
package unnamed

import android.content.Context
import java.util.Date

class NoteShareLikeTask(
    private val context: Context,
    private val viewModel: NoteRecord,
    private val likeRecord: NoteImage) {
    suspend fun run() {
        DialogUtils.withProgress(context, "") {
            ShareNoteAction(
                context = context,
                viewModel = viewModel,
                likeRecord = likeRecord
            ).invoke()
        }
    }

    class ShareNoteAction(
        private val context: Context,
        private val viewModel: NoteRecord,
        private val likeRecord: NoteImage) {
        operator fun invoke() {
            val noteID: String = viewModel.noteId()
            val title: String = likeRecord.title()
            val createDate: Date = likeRecord.createdAt()
            val modifyDate: Date = likeRecord.updatedAt()
            ShareLauncher.share(
                context,
                HtmlToDocx.buildShareContent(
                    context,
                    noteID,
                    title,
                    createDate,
                    modifyDate,
                )
            )
        }
    }
}
