package unnamed

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

// What the audio player page's view model (AudioPlayViewModel) and its page states call and what
// stands nowhere else, written from those calls.

/** The recordings' files being prepared (fetched) for the page, each with its status. */
class AudioFilePreparationCoordinator {
    data class AudioFileRequest(val fileName: String, val resourceType: String, val snapshotId: String)

    enum class AudioFileStatus { WAITING }

    val fileStatuses = MutableStateFlow<Map<AudioFileRequest, AudioFileStatus>>(emptyMap())

    companion object {
        val instance = AudioFilePreparationCoordinator()
    }
}

/** The page's timeline of the transcript; the view model only makes one. */
class TranscriptBuffer

/** The images attached to the page's recording. */
class AttachmentState {
    val images = mutableStateOf<List<ImageItem>>(emptyList())
}

/** The page's chosen colour, which a save writes to the recording. */
class AppStateRepository(application: Application) {
    @JvmField
    val dataFlow = MutableStateFlow("")
}

/**
 * The folder, under the user's own, that holds memo recordings: the user's audio folder, where the
 * recording service's saved recordings go (ActivityUtils.createUserFile).
 */
object PathSeparators {
    class Folder(val dirName: String)

    val memoFiles = Folder("Audios")
}

data class MarkerImageImportResult(val requested: Int, val imported: Int)

/** A photo stored on the note, to become an image marker at this offset of the recording. */
data class UploadedMarkerImage(val offsetSeconds: Double, val imageId: String)

/** Photos taken during a recording made into its image markers. */
object MarkerPhotoImport {
    fun result(requested: Int, imported: Int) = MarkerImageImportResult(requested, imported)

    /** Seconds into the recording at which the photo was taken; null when it falls outside it. */
    fun photoOffsetSeconds(baseTimestamp: Long?, durationMs: Long, photoTakenAtMillis: Long?): Double? {
        if (baseTimestamp == null || photoTakenAtMillis == null) return null
        val offset = photoTakenAtMillis - baseTimestamp
        if (offset < 0 || offset > durationMs) return null
        return offset / 1_000.0
    }

    /** The markers with one image marker for each photo, in time order. */
    fun mergeMarkers(markers: List<AudioMarker>, additions: List<UploadedMarkerImage>): List<AudioMarker> =
        (markers + additions.map {
            AudioMarker(type = ContentKind.Image.type, timestamp = it.offsetSeconds, imageIds = listOf(it.imageId))
        }).sortedBy { it.timestamp ?: 0.0 }
}

fun NoteRepository2.getStateHolder() = AudioFilePreparationCoordinator.instance

/**
 * Lists on the note the stored images that its recording's markers show and it lacks; whether the
 * note changed.
 */
suspend fun NoteRepository2.needsImageSync(noteId: String, imageIds: List<String>): Boolean {
    val note = getNote(noteId, false) ?: return false
    val missing = imageIds.distinct() - note.images.orEmpty().toSet()
    if (missing.isEmpty()) return false
    val stored = withContext(Dispatchers.IO) { fileVersionDao.get().selectListByIds(missing) }.map { it.id }
    if (stored.isEmpty()) return false
    note.images = note.images.orEmpty() + stored
    return saveNote(note, false)
}

/** The size of the recording's ("audio") or memo's ("memo") local file; 0 when it has none. */
suspend fun NoteRepository2.getFileSize(id: String, type: String): Long = withContext(Dispatchers.IO) {
    val path = when (type) {
        "audio" -> audioDao.selectListByIds(listOf(id)).firstOrNull()?.getLocalFilePath(application)
        "memo" -> memoDao.selectListByIds(listOf(id)).firstOrNull()?.getLocalFilePath(application)
        else -> null
    }
    path?.let { File(it).length() } ?: 0L
}

/** Stores the note's changed recording (its update time now) and the note, as syncNeeded says. */
suspend fun NoteRepository2.updateAudio(note: NoteRecord, audio: AudioNote, syncNeeded: Boolean) = withContext(Dispatchers.IO) {
    audio.updateTime = Date()
    audioDao.countItems(audio)
    saveNote(note, syncNeeded)
}

/** Stores the picked images on the note; the stored images, or null without the note. */
suspend fun NoteRepository2.uploadImage(noteId: String, folderId: String, imageUri: List<Uri>): List<ImageItem>? =
    saveNoteContent(noteId, "", imageUri)
