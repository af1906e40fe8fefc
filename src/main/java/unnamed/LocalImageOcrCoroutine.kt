/*
 * Runs text recognition over a list of images and stores the result for each image that has no
 * text yet. For each item it resolves a file path and skips paths that are missing or are not
 * files. It then runs recognizeImage on the IO dispatcher and asks the repository to recognize
 * text from the file. Non-blank text is written into the stored image record, which is saved and
 * copied back onto the in-memory item. The owning note is re-saved only when it still lists that
 * image. A failure on one image is logged and the loop moves on to the next.
 */
package unnamed

import android.app.Application
import android.net.Uri
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LocalImageOcrCoroutine(private val repository: NoteRepository2, imageList: ArrayList<ImageItem?>
) {
    private val imageList: ArrayList<ImageItem?>

    suspend fun run() {
        val fileVersionStore: SqlFileVersion = repository.getFileVersion()
        val activity: Application = repository.getActivity()
        for (imageItem in this.imageList) {
            try {
                val imagePath = imageItem!!
                    .getImagePath(activity)
                if (imagePath == null) continue
                val imageFile = File(imagePath)
                if (!imageFile.isFile()) continue

                val imageUri: Uri = Uri.fromFile(imageFile)
                withContext(Dispatchers.IO) {
                    recognizeImage(activity)
                }
                val ocrText: String? =
                    repository.recognizeText(ImageFiles.toFile(activity, imageUri))
                if (ocrText.isNullOrBlank()) continue

                val version: ImageItem = fileVersionStore.findImageById(imageItem!!.id)
                    ?: continue
                val existingText: String? = version.getOcrText()
                // A missing text counts as blank, so only images without text get the OCR result
                if (existingText != null && !existingText.isBlank()) continue

                version.setOcrText(ocrText)
                version.setOcrPending(false)
                (fileVersionStore as SqlFileVersionImpl).save(version)

                // The in-memory item takes the text and language from the saved record, so holders
                // of the list see what was stored.
                imageItem!!.setOcrText(version.getOcrText())
                imageItem!!.setOcrLanguage(version.getOcrLanguage())

                val noteId: String = version.getNoteId() ?: continue

                val note: NoteRecord? = repository.getNoteRecord(noteId, false)
                if (note == null) continue
                val noteImageIds: List<String?> = note.getImages() ?: emptyList()
                // A note that no longer references this image is left untouched.
                if (!(noteImageIds.contains(version.getId()))) continue

                repository.saveNote(note, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: java.lang.Exception) {
                val message = "Local image OCR failed for imageId=" + imageItem!!.id
                Timber.tag("NoteRepository").i(e, message)
            }
        }
    }

    init {
        this.imageList = imageList
    }
}
