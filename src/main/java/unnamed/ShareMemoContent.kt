/*
 * Creates a note from a memo with sourceType "memo" and "text" passed positionally. It uses the
 * memo's id, or the fallback record's id when that id is null.
 */
package unnamed

import android.content.Context

suspend fun ShareMemoContent(
    service: ShareActionSheetState,
    context: Context,
    memoSource: MemoSource,
    fallback: NoteRecord,
    title: String,
    content: String
) {
    service.createNote(
        context = context,
        sourceType = "memo",
        memoId = memoSource.memoId ?: fallback.id,
        "text",
        title,
        content,
        createDate = memoSource.createDate,
        editDate = memoSource.editDate
    )
}
