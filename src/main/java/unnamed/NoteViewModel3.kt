/*
 * Backs a note screen keyed by title. loadNote fetches the note from the repository and keeps its
 * first audio entry, and that entry's summary becomes the content text, or an empty string when
 * none is held. saveTitle and toDetails do nothing or return null until a load has stored a note
 * and an audio entry. saveTitle writes the new text into the held audio entry and passes both
 * objects back to the repository.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf

class NoteViewModel3(
    application: Application,
    override val repository: NoteRepository2
) : BaseViewModel(application), MemoSource {

    var title: String? = null

    private var noteState = mutableStateOf<NoteRecord?>(null)
    private var contentState = mutableStateOf<AudioNote?>(null)

    override val content: String
        get() = contentState.value?.summary ?: ""

    override suspend fun loadNote() {
        // A null title leaves both states as they were.
        val key = title ?: return
        noteState.value = repository.findNote(key, true)
        val details = noteState.value
        val audioNote = details?.audioList?.firstOrNull()
        contentState.value = audioNote
    }

    override suspend fun saveTitle(newTitle: String) {
        val currentNote = noteState.value ?: return
        val oldNote = contentState.value ?: return
        oldNote.updateText(newTitle)
        repository.updateAudio(currentNote, oldNote)
    }

    override fun toDetails(): SummaryShareData? {
        val currentNote = noteState.value ?: return null
        return SummaryShareData(
            entityType = "note",
            entityId = title ?: "",
            title = currentNote.title,
            tags = currentNote.tags ?: emptyList(),
            createdAt = currentNote.createTime,
            updatedAt = currentNote.updateTime,
            versionId = currentNote.color,
        )
    }
}
