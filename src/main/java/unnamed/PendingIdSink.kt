package unnamed

/**
 * Where the note store reports the notes a sync run takes on and how each ended (SyncManager: the
 * run's progress and the retry lists).
 */
interface PendingIdSink {
    suspend fun onNoteSyncFinish(type: NoteSyncType, noteId: String, result: SyncResultType)

    fun onNoteSynced(type: NoteSyncType, id: String)

    fun addPendingNoteIds(ids: ArrayList<String>)
}
