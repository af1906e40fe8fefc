package unnamed

import android.net.Uri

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
