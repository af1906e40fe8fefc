/*
 * Creates an idearing note record through the service's note repository. The note points at the
 * file's absolute path and carries the given title, the current time as its modification date, and
 * an empty device name.
 */
package unnamed

import com.lorleto.prirelia.common.service.RingConnectorService
import java.io.File
import java.util.Date

private class NoteFromBackgroundCreator(
    private val service: RingConnectorService,
    private val file: File,
    private val title: String,
) {
    suspend operator fun invoke(): NoteRecord {
        return service.noteRepository.createNote(
            deviceName = "",
            noteType = "idearing",
            attachmentPath = file.absolutePath,
            modifiedAt = Date(),
            title = title,
        )
    }
}
