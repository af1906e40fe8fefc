package unnamed

/** Which of the note sync's retry lists a note's result goes to (SyncManager.onNoteSyncFinish). */
enum class NoteSyncType {
    NOTE,
    TODO_TYPE_NOTE,
    TAG_NOTE,
}
