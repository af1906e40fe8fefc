/*
 * Imports audio from the Uri through the activity, then saves the file path with the default
 * language.
 */
package unnamed

import android.net.Uri
import com.lorleto.prirelia.common.ui.main.MainActivity

class FavNoteRootExporter(
    private val activity: MainActivity,
    private val uri: Uri,
    private val repository: NoteDetailViewModel,
) {
    suspend fun export() {
        // A null import result ends the export without updating the note.
        val outputFile = activity.runAudioImport(uri) ?: return
        repository.updateNote(outputFile.path, getDefaultLanguage().value)
    }
}
