/*
 * Saves a liked chat message as a markdown note through the view model's chat manager, using the
 * message's id and timestamps and the note's title.
 */
package unnamed

import android.content.Context

internal class ShareLikeRecordCoroutine(
    private val viewModel: AskChatViewModel,
    private val context: Context,
    private val likeRecord: NoteImage,
    private val note: NoteRecord,
    private val noteId: String?
) {
    suspend fun invokeSuspend() {
        // The liked message's id becomes the note id. The nullable noteId is passed as
        // remoteMessageId.
        viewModel.chatManager.createNote(
            context = context,
            type = "like",
            noteId = likeRecord.messageId,
            format = "markdown",
            title = note.title,
            remoteMessageId = noteId,
            createTime = likeRecord.createTime,
            updateTime = likeRecord.updateTime
        )
    }

}
