package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState

class NoteViewModel(
    application: Application,
    val noteRepository: NoteRepository2,
    val noteDao: AbstractDocumentDao
) : ApplicationViewModel(application) {

    var currentNote: DocumentItem? = null
    val subtitle: MutableState<String> = MutableStates.create("")
    val selectedNote: MutableState<DocumentItem?> = MutableStates.create(null)

    suspend fun loadNote(id: String) {
        // An unknown id returns early, leaving the current note, selection and subtitle unchanged.
        val note = noteDao.fetchDocumentById(id) ?: return

        currentNote = note
        selectedNote.value = note
        // A null subtitle is shown as an empty string.
        subtitle.value = note.subtitleText() ?: ""
    }
}
