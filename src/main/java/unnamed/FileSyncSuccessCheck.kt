package unnamed

import java.io.File

internal class FileSyncSuccessCheck(private val file: FileSyncItem, private val syncManager: NoteSyncManager) {
    // True unless the local file exists and the stored version is already at least the record's version.
    suspend fun check(): Boolean {
        val record = file.record
        // A record without a version always counts as needing the download.
        val version = record.version ?: return true
        val localFile = File(file.localPath)
        val exists = localFile.exists()
        val noteId = record.noteId ?: ""
        val storedVersion = syncManager.noteRepository.getNoteVersion(noteId)
        // Example: version 5, stored 5 and the file present gives false; stored 4 gives true.
        return !(exists && version.toInt() <= storedVersion)
    }
}
