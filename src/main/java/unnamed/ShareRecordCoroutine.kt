/*
 * Builds a report from the note title and the message's content and timestamps, then shares it
 * inside AlertDialogHelper.withLoading.
 */
package unnamed

import android.content.Context

suspend fun ShareRecordCoroutine (
    context: Context,
    noteRecord: NoteRecord,
    recordItem: ChatMessage)
{
    AlertDialogHelper.withLoading (context, "") {
        DocxUtils.shareDocx(context, HtmlToDocx.createReport(context, noteRecord.title, recordItem.content, recordItem.createTime, recordItem.updateTime))
    }
}
