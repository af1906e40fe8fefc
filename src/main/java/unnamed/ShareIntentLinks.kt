package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.lorleto.prirelia.MainApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// What is shared to the app becomes notes (the main screen's handleSharedText and
// ShareIntentHandler): the members they call under names that no class holds, each written from
// its callers over the note list and its repository.

/** A text that is nothing but one web link (the shared text that becomes a link note). */
val urlRegex = Regex("^https?://\\S+$", RegexOption.IGNORE_CASE)

/**
 * Prefix match that is case-sensitive: "video/mp4" passes, "Audio/mpeg" does not.
 */
fun isAudioOrVideoMimeType(mimeType: String): Boolean =
    mimeType.startsWith("audio/") || mimeType.startsWith("video/")

/** The links in the text, in their order. */
fun String.extractUrls(): List<String> =
    Regex("((https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|])").findAll(this).map { it.value }.toList()

/**
 * Where a note made now goes: under the folder or topic of the list on screen, with the tag of a
 * tag's list; the other lists give no parent and no tags.
 */
fun NoteViewModel2.currentCreateContext(): CurrentCreateContext = when (val source = listSource.value) {
    is ListItem.ByTopic -> CurrentCreateContext(parentId = source.topic.id)
    is ListItem.ByTag -> CurrentCreateContext(tags = listOf(source.tag))
    else -> CurrentCreateContext()
}

/**
 * A new note of this text and tags under the parent, with the images (each copied into the app's
 * files) and the file (copied as the note's document). Returns the stored note, or null.
 */
suspend fun NoteViewModel2.createNote(
    content: String,
    imageUris: List<Uri>? = null,
    tags: List<String>? = null,
    source: String? = null,
    fileUri: Uri? = null,
    parentId: String? = null,
): NoteRecord? {
    val images = imageUris.orEmpty().map { IdGenerator2.newId() to it }
    val note = noteRepository.createNote(content, NoteType.NOTE, tags.orEmpty(), images, null, source, parentId, true, false)
        ?: return null
    if (fileUri == null) return note
    noteRepository.importFile(note.id, fileUri)
    return noteRepository.getNote(note.id, false)
}

/**
 * A new note as [createNote] makes it, made at [recordedAt] if given, with the recording at [path]
 * stored as its audio (as a ring recording is stored).
 */
suspend fun NoteViewModel2.createNote(
    content: String,
    photoUris: List<Uri>?,
    selectedCourses: List<String>?,
    path: String?,
    sourceApp: String?,
    recordedAt: Date?,
    uri: Uri?,
    category: String?,
): NoteRecord? {
    val note = createNote(content, photoUris, selectedCourses, sourceApp, uri, category) ?: return null
    recordedAt?.let { note.createTime = it }
    if (path != null) {
        val app = noteRepository.application as MainApplication
        RingAudioImporter(app, noteRepository, RingSettingsStore(app)).attachAudio(note, File(path))
    } else if (recordedAt != null) {
        noteRepository.saveNote(note)
    }
    return note
}

/** What a shared input is prepared for (its key names it in the operation trace). */
enum class ShareInputKind(val key: String) { AUDIO_METADATA("audio_metadata") }

/** When the recording was made, from its metadata's date, or null if it has none. */
fun readRecordingTimestamp(context: Context, uri: Uri): Long? {
    val retriever = MediaMetadataRetriever()
    val date = try {
        retriever.setDataSource(context, uri)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
    } finally {
        retriever.release()
    }
    val format = SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return date?.let { format.parse(it)?.time }
}
