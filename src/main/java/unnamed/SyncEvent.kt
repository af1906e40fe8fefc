package unnamed

/**
 * What goes over [EventBus3]. A plain SyncEvent asks for a sync; each kind below tells of one
 * change.
 */
open class SyncEvent {
    /** The app came to the foreground (true) or went to the background (false). */
    data class AppForegroundChanged(val foreground: Boolean) : SyncEvent()

    /** A user signed in (true) or out (false); uid is that user's id. */
    data class LoginStatus(val isLoggedIn: Boolean, val uid: String?) : SyncEvent()

    /** Notifications were turned on (true) or off (false) for the app. */
    data class NotificationEnabled(val enabled: Boolean) : SyncEvent()

    /** A full sync of the user's data. */
    object FullSync : SyncEvent()

    /** A push told of news in this chat session. */
    data class AskAi(val sessionId: String) : SyncEvent()

    /** Topics were stored from the server (NoteRepository.syncNotes). */
    data class NotesAdded(val topics: List<TopicRecord>) : SyncEvent()

    /** Stored topics were changed or removed (NoteRepository.updateNotes, deleteRemoved). */
    data class NotesChanged(val topics: List<TopicRecord>) : SyncEvent()

    /** A note was changed here and is to be pushed whole (SyncManager.handleNoteChanged). */
    data class NoteChanged(val note: NoteRecord) : SyncEvent()

    /** A note was deleted here (SyncManager.handleNoteDeleted). */
    data class NoteDeleted(val note: NoteRecord) : SyncEvent()

    /** One of a note's items was added or changed here (SyncManager.handleNoteItemChanged); action is logged. */
    data class NoteItemChanged(val noteId: String, val action: String, val op: NoteItemOp) : SyncEvent()

    /** Items were taken out of a note here (SyncManager.handleNoteItemsDeleted). */
    data class NoteItemsDeleted(val noteId: String, val op: NoteItemOp.Delete) : SyncEvent()

    /** The server deleted these notes (the realtime socket's NOTE_DELETE: NoteDeleteWorker; SyncManager.handleNoteDeleteMessage). */
    data class NoteDeleteMessage(val message: NotesMessage) : SyncEvent()

    /** The server holds these notes changed (the socket's NOTE_UPDATE: NoteUpdatedHandler; SyncManager.handleNoteUpdateMessage). */
    data class NoteUpdateMessage(val message: NotesMessage) : SyncEvent()
}
