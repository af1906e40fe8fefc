package unnamed

import android.content.Context
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * What a note's Word file holds (written from its one caller, the note's Word export in
 * ShareNoteSuspend.kt, which names it ShareIntentFactory, the name of the shared-intent reader):
 * the title with the note's created and updated times, then the note's text and each of its memos,
 * written as HtmlToDocx.createReport writes a chat's answer.
 */
class NoteReportWriter(
    private val context: Context,
    private val title: String,
    private val note: NoteRecord,
) : (XWPFDocument) -> Unit {
    override fun invoke(document: XWPFDocument) {
        HtmlToDocx.writeHeader(context, document, title, note.createTime, note.updateTime)
        HtmlToDocx.appendHtml(context, document, note.content)
        for (memo in note.memoList.orEmpty()) {
            HtmlToDocx.appendHtml(context, document, memo.content)
        }
    }
}
