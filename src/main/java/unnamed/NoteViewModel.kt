package unnamed

import android.app.Application

class NoteViewModel(
    application: Application,
    val noteRepository: NoteRepository2,
    val noteDao: AbstractDocumentDao
) : ApplicationViewModel(application) {

    var currentNote: DocumentItem? = null
    val subtitle: MutableState2<String> = MutableStates.create("")
    val selectedNote: MutableState2<DocumentItem?> = MutableStates.create(null)

    suspend fun loadNote(id: String) {
        // An unknown id returns early, leaving the current note, selection and subtitle unchanged.
        val note = noteDao.fetchDocumentById(id) ?: return

        currentNote = note
        selectedNote.value = note
        // A null subtitle is shown as an empty string.
        subtitle.value = note.subtitleText() ?: ""
    }
}
