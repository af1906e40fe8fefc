/*
 * Saves a text-note draft by copying the view model's images into a private directory and swapping
 * the view model's image list for those copies. It then sets the draft text and persists text and
 * images through DataStoreKeys.saveDraft. File copying runs on the IO dispatcher, and the list and
 * text updates happen in the calling context afterwards.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreserveDraftCoroutine(
    private val viewModel: AddTextNoteViewModel,
    private val draftText: String,
) {
    suspend fun preserveDraft() {
        val sourceImages = viewModel.imageList
        viewModel.loadTranscription()
        // The snapshot is taken after loadTranscription, so the copy loop works on a fixed list
        // while the live list is replaced later.
        val currentImages = sourceImages.toList()
        // Copies each image into the app's files directory so the draft no longer depends on the original uri
        val preservedImages = withContext(Dispatchers.IO) {
            val context = viewModel.context
            val directory = File(context.filesDir, "ordinary_text_draft_images")
            directory.mkdirs()
            currentImages.map { image ->
                val id = image.id
                val uri = Uri.parse(image.uri)
                val source = uri.path?.let { path -> File(path).takeIf { uri.scheme == "file" } }
                check(directory.isDirectory || directory.mkdirs())
                val target = File(directory, "$id.image")
                // Only a file-scheme uri yields a source file, and the copy is skipped when that
                // file already is the target, for example an image kept by an earlier save.
                if (source?.canonicalFile != target.canonicalFile) {
                    val pending = File(directory, "$id.pending")
                    try {
                        checkNotNull(context.contentResolver.openInputStream(uri)).use { input ->
                            FileOutputStream(pending).use { output -> input.copyTo(output) }
                        }
                        // Copying into a .pending file and then renaming it means a half-written
                        // copy never takes the target's name. The finally block removes any
                        // pending file left behind.
                        check(pending.renameTo(target)) { "Unable to preserve draft image" }
                    } finally {
                        pending.delete()
                    }
                }
                image.copy(uri = Uri.fromFile(target).toString())
            }
        }

        sourceImages.clear()
        sourceImages.addAll(preservedImages)
        viewModel.transcribedText = draftText

        DataStoreKeys.saveDraft(
            viewModel.pager,
            viewModel.buildStorageKey(),
            TextNoteDraft(viewModel.transcribedText.orEmpty(), sourceImages.toList()),
        )
    }
}
