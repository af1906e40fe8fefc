/*
 * Removes the chosen images from a text note draft. It splits the view model's images into kept
 * and removed lists and saves the kept list with the text on the IO dispatcher. It then refills
 * the in-memory list and deletes orphaned draft image files before bumping a refresh timestamp.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteViewModel
import java.io.File
import java.net.URI
import kotlinx.coroutines.withContext

class RemoveDraftImages {

    suspend operator fun invoke(
        viewModel: AddTextNoteViewModel,
        title: String?,
        removedIds: Set<String>,
    ) {
        val oldImages = viewModel.imageList
        viewModel.loadTranscription()
        // A non-null title wins; otherwise the freshly loaded transcription is used, or empty text
        // if there is none.
        val transcribedText = title ?: (viewModel.transcribedText ?: "")
        // Both filters build new lists, so removedImages and newImages stay intact after oldImages
        // is cleared below.
        val removedImages = oldImages.filter { it.id in removedIds }
        val newImages = oldImages.filter { it.id !in removedIds }

        withContext(AppDispatchers.io) {
            updateDraftPreferences(
                viewModel.draftDataStore(),
                viewModel.draftPreferenceKey(),
                DraftPreferencesUpdate(transcribedText, newImages),
            )
            viewModel.transcribedText = transcribedText
            oldImages.clear()
            oldImages.addAll(newImages)

            withContext(IoDispatcher.instance) {
                val storageDir = File(viewModel.application.filesDir, "ordinary_text_draft_images")
                // Only delete files that no kept image still points to and that live in the draft image folder.
                removedImages
                    .filter { removedImage -> newImages.none { it.uri == removedImage.uri } }
                    .forEach { imageToDelete ->
                        val fileRef = runCatching { File(URI(imageToDelete.uri)) }.getOrNull()
                        // Skips URIs that fail to parse and files whose canonical parent is not
                        // the draft image folder.
                        if (fileRef == null || fileRef.canonicalFile.parentFile != storageDir.canonicalFile) {
                            return@forEach
                        }
                        if (fileRef.name.endsWith(".image")) {
                            fileRef.delete()
                        }
                    }
            }

            // Writing the current time gives refreshTrigger a new value on each call.
            viewModel.refreshTrigger.value = System.currentTimeMillis()
        }
    }
}
