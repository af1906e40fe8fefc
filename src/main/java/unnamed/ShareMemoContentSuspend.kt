/*
 * While a loading dialog shows, writes the memo's content and dates from memoSource, together with
 * the note's title, to a .docx file through ShareUtils. It then shares that file.
 */
package unnamed

import android.content.Context

private class ShareMemoContentSuspend(
    private val context: Context,
    private val note: Note2,
    private val memoSource: MemoSource,
) {
    suspend fun share() {
        AlertDialogHelper.withLoading(context = context, message = "") {
            val memoListData = memoSource
            val content = memoListData.content
            val createDate = memoListData.createDate
            val editDate = memoListData.editDate
            val noteTitle = note.title

            val sharedFile = ShareUtils.writeDocxFile(
                context,
                noteTitle,
                content,
                MemoReport(context, noteTitle, content, createDate, editDate)
            )
            // Runs only after writeDocxFile has returned the file it shares.
            ShareLauncher.shareDocx(context, sharedFile)

        }
    }
}
