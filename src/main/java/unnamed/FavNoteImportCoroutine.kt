/*
 * Imports audio from the URI, then updates the note named by the imported path with the default
 * language; a null import ends early.
 */
package unnamed

import android.net.Uri
import com.lorleto.prirelia.common.ui.main.MainActivity

class FavNoteImportCoroutine(
  private val activity: MainActivity,
  private val sourceUri: Uri,
  private val noteRepository: NoteDetailViewModel,
) {
  suspend fun run() {
    val rawPath = runAudioImport(activity, sourceUri) ?: return
    val noteName = rawPath.path
    val language = getDefaultLanguage().value
    noteRepository.updateNote(noteName, language)
  }
}
