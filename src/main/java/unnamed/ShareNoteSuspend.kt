package unnamed

import android.content.Context

suspend fun shareNote(context: Context, note: NoteRecord) {
    DialogUtils.withLoading(context, description = "") {
        val title = note.getTitle()
        val contentSb = StringBuilder()
        contentSb.append(note.getContent())
        // A null memo list counts as empty.
        for (memo in note.getMemoList() ?: emptyList<MemoRecord>()) {
            // A newline goes in only after existing text, so an empty note body gets no leading
            // newline.
            if (contentSb.length > 0) {
                contentSb.append('\n')
            }
            contentSb.append(memo.getContent())
        }
        val docxSource = HtmlToDocx.writeDocxFile(
            context, title, contentSb.toString(),
            ShareIntentFactory(context, title, note)
        )
        DocxUtils.shareDocx(context, docxSource)
    }
}
