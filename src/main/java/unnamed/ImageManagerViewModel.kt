/*
 * Holds a note's media items for an image manager screen. Callers set noteId, and optionally
 * excludedMemoId, before calling the other methods. fetchContent then loads the note through the
 * repository and publishes its items into noteContentState on the main thread. syncImageChanges
 * treats the items it receives as removals and deletes each kind through its own repository call,
 * while saveNoteContent writes text and image URIs for the note.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApplicationViewModel
import unnamed.NoteDetailImageItems
import unnamed.NoteItem
import unnamed.NoteItem.AudioItem
import unnamed.NoteItem.DocumentItem
import unnamed.NoteItem.ImageItem
import unnamed.NoteItem.LinkItem
import unnamed.NoteRepository2
import unnamed.getNoteImageItems
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ImageManagerViewModel(
    private val application: Application,
    val repository: NoteRepository2,
) : ApplicationViewModel(application) {
    /** The app component's note store (the constructor the activity's default factory calls). */
    constructor(application: Application) : this(
        application,
        ((application as BaseApplication).generatedComponent() as AppComponent).getChatRepository(),
    )

    var noteId: String? = null
    var excludedMemoId: String? = null

    val noteContentState: MutableState<NoteDetailImageItems?> = mutableStateOf(null)

    suspend fun saveNoteContent(images: List<android.net.Uri>, content: String) {
        val noteId = this.noteId
        // A null or empty id makes the save a no-op.
        if (noteId.isNullOrEmpty()) return
        repository.saveNoteContent(noteId, content, images)
    }

    suspend fun syncImageChanges(images: List<NoteItem>) {
        if (noteId == null) return
        val imageIds = images.filterIsInstance<ImageItem>().map { it.id }
        repository.removeImages(noteId!!, imageIds)
        // An audio item with a memo id deletes that memo; one with no memo id deletes the note's
        // audio.
        images.filterIsInstance<AudioItem>().forEach { item ->
            item.memoId
                ?.let { repository.deleteMemo(noteId!!, it) }
                ?: repository.deleteAudio(noteId!!)
        }
        // Links and documents without an id are skipped.
        images.filterIsInstance<LinkItem>().forEach { item ->
            item.linkId?.let { repository.deleteLink(noteId!!, it) }
        }
        images.filterIsInstance<DocumentItem>().forEach { item ->
            item.documentId?.let { repository.deleteDocument(noteId!!, it) }
        }
    }

    suspend fun fetchContent() {
        val noteId = this.noteId ?: return
        // A missing note leaves the current state untouched.
        val postEntity = repository.getNote(noteId, loadAll = true) ?: return
        val noteContent = application.getNoteImageItems(postEntity, requireLink = false)
        // Audio items whose memo id equals a non-empty excludedMemoId are dropped; e.g. with
        // excludedMemoId m1, [image, audio m1, audio m2] becomes [image, audio m2], while a null
        // or empty value leaves the list unchanged.
        val contentState =
            excludedMemoId
                ?.takeIf { it.isNotEmpty() }
                ?.let { excludedMemoId ->
                    noteContent.copy(
                        images =
                            noteContent.images.filterNot {
                                it is AudioItem && it.memoId == excludedMemoId
                            }
                    )
                } ?: noteContent

        withContext(Dispatchers.Main.immediate) {
            noteContentState.value = contentState
        }
    }
}
