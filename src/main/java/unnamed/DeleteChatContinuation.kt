package unnamed

import com.lorleto.prirelia.common.ui.todo.TodoViewModel

/**
 * The chat is a NoteRecord, so it is deleted through the note path.
 */
internal suspend fun TodoViewModel.deleteChatContinuation(chat: NoteRecord) {
    syncManager.deleteNote(chat, true)
}
