/*
 * Stores the record's version as its note's version, doing nothing when either the version or the
 * noteId is null.
 */
package unnamed

internal class NoteVersionUpdater(private val file: FileSyncItem, private val syncManager: NoteSyncManager) {
    suspend fun update() {
        val version = file.record.version
        if (version != null) {
            val id = file.record.noteId
            if (id != null) {
                syncManager.noteRepository.updateVersions(mapOf(id to version.toInt()))
            }
        }
    }
}
