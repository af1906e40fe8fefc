/*
 * Builds a DOCX from a note and opens the share flow, all inside a loading dialog.
 */
package unnamed

import android.content.Context

suspend fun shareNote(context: Context, note: NoteRecord) {
    DialogUtils.withLoading(context, message = "") {
        val title = note.title
        val contentSb = StringBuilder()
        contentSb.append(note.content)
        // Memo contents follow the note body, one per line; a null memo list adds nothing, and
        // with empty body content the first memo gets no leading newline.
        for (memo in note.memoList ?: emptyList<Memo>()) {
            if (contentSb.length > 0) {
                contentSb.append('\n')
            }
            contentSb.append(memo.content)
        }
        val docxSource = HtmlToDocx.writeDocxFile(
            context, title, contentSb.toString(),
            NoteReportWriter(context, title, note)
        )
        DocxUtils.shareDocx(context, docxSource)
    }
}
