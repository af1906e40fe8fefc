/*
 * Returns false only when the file exists locally and its version is not newer than the note's.
 */
package unnamed

import java.io.File

suspend fun localFileCheckCoroutine(noteRepository: NoteRepository2, it: MissingFile): Boolean {
    val localExists = File(it.localPath).exists()
    val localVersion = noteRepository.getNoteVersion(it.itemId)
    if (localExists && it.fileVersion <= localVersion) {
        return false
    }
    return true
}
