/*
 * Restores a saved draft of text and images from a preferences DataStore once, keeps the images in
 * a Compose state list, and passes notes and uploads to the repository. The storage key includes
 * sessionId when one is set, so sessionId must be assigned before loadTranscription or resetKey
 * runs. currentKey comes from a sequencer shared by every instance, and resetKey records it as the
 * latest token for this key.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class AddTextNoteViewModel(
    val appContext: Application,
    val repository: NoteRepository,
    syncManager: SyncManager
) : BaseViewModel(appContext) {
    var sessionId: String? = null
    var noteInfo: NoteInfo? = null
    var loaded = false
    var transcribedText: String? = null

    init {
        SharedHandle()
        MutableStateFlow(emptyList<Any>())
        MutableStateFlow(emptyList<Any>())
    }

    var currentKey = SequenceToken(sequencer.sequence.incrementAndGet())
    val dataStore: DataStore<Preferences> by lazy(AddTextNoteStoreFactory(this, 0))
    val storageKey = "AddTextNoteFragmentStorage"
    val stateHolder = ApplicationStateHolder(appContext)
    val appState = stateHolder.state
    val refreshTrigger = MutableStateFlow(0L)
    val imageList = androidx.compose.runtime.mutableStateListOf<AddTextNoteImage>()

    init {
        androidx.compose.runtime.mutableStateOf(false)
        CoroutineErrors()
    }

    fun buildStorageKey(): String {
        // With sessionId null the base key is used alone; with "abc" the key becomes
        // "AddTextNoteFragmentStorage_abc".
        val sessionId = sessionId ?: return storageKey
        return "${storageKey}_$sessionId"
    }

    suspend fun loadTranscription() {
        // Without this guard a second call would add the stored images to imageList again.
        if (loaded) return

        val stored = StoredNoteFlow(dataStore.data, buildStorageKey()).first()
        transcribedText = stored?.text ?: ""
        // Stored images with a blank id or blank uri never reach imageList.
        val validImages = (stored?.images ?: emptyList()).filter {
            !it.id.isBlank() && !it.uri.isBlank()
        }
        imageList.addAll(validImages)

        loaded = true
    }

    /**
     * Sends the note with the given images; each new image gets a fresh id and keeps
     * the source already known for its uri, or an empty one.
     */
    suspend fun submitNote(
        content: String,
        title: String?,
        imageUris: ArrayList<Uri>,
        items: List<String>,
        option: Boolean,
        useDefault: Boolean = true,
        extra: String?,
        label: String?
    ): Any? {
        // Each call makes new ids, so the same uri passed twice gets two different ids.
        val uploads = imageUris.map { uri -> generateId() to uri }
        val sources = imageList.associate { it.uri to it.source }
        // Sources are matched by uri string: if imageList holds uri U with source S, U's new id
        // maps to S. A uri not in imageList maps to "".
        val imageSources = uploads.associate { (id, uri) -> id to (sources[uri.toString()] ?: "") }
        return repository.createNote(
            title ?: "", content, null, null, label, null, items, null, uploads,
            null, null, null, null, useDefault, null, option, null, extra, null, imageSources
        )
    }

    fun resetKey() {
        // Only a cancelled token is replaced; otherwise the current token is registered again.
        if (currentKey.cancelled) {
            currentKey = SequenceToken(sequencer.sequence.incrementAndGet())
        }

        val key = buildStorageKey()
        // compute overwrites whatever token was stored for this key before.
        sequencer.latestSequences.compute(key) { _, _ -> currentKey }
    }

    fun toUploadItems(): ArrayList<Pair<String, Uri>> {
        // Unlike submitNote, this keeps each image's existing id and the order of imageList.
        val uploadList = ArrayList<Pair<String, Uri>>(imageList.size)
        for (image in imageList) {
            uploadList += image.id to Uri.parse(image.uri)
        }
        return uploadList
    }

    suspend fun uploadImagesAndSync(
        text: String,
        imagesMarkdown: String?,
        addTextNoteImages: List<AddTextNoteImage>?,
        selections: Boolean
    ) {
        // Nothing is added when no note matches the text.
        repository.findNote(text, true) ?: return
        repository.addText(text, imagesMarkdown, addTextNoteImages, null, null, null, selections, null)
    }

    companion object {
        /**
         * Shared by all instances, so sequence numbers and latest tokens are common to every view
         * model.
         */
        val sequencer = SequencedMutex()
    }
}
