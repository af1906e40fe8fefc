package unnamed

import android.content.Context
import com.google.protobuf.ByteString

/**
 * The realtime socket's handler of the server's note changes (NOTE_UPDATE): the notes it lists go
 * to the note sync as SyncEvent.NoteUpdateMessage, which SyncManager.handleNoteUpdateMessage pulls.
 * Written from its place in WebSocketManager's handlers and that handler, on the form of
 * NoteDeleteWorker (the server's note deletes); its body is a NotesMessage as theirs.
 */
@HandlesUpdate(id = TodoUpdateType.NOTE_UPDATE)
class NoteUpdatedHandler(context: Context) : MessageHandler<NotesMessage>(context) {
    override fun parse(body: ByteString): NotesMessage = NotesMessage.parseFrom(body)

    override suspend fun handle(message: NotesMessage) {
        if (message.notesCount > 0) {
            EventBus3.getInstance().emit(SyncEvent.NoteUpdateMessage(message))
        }
    }
}
