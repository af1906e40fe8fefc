/*
 * Appends new image paths to a text-note draft: it loads the transcription, picks a title, builds
 * image items after the existing ones, then on the IO dispatcher writes the draft to the data
 * store and mirrors it into the view model's in-memory state.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteViewModel
import kotlinx.coroutines.withContext

/**
 * Modifies state of [AddTextNoteViewModel] directly.
 */
private class PutImagesTask(
    private val viewModel: AddTextNoteViewModel,
    private val title: String?,
    private val imagePaths: List<String>,
    private val noteId: String,
) {
    /**
     * Persists the draft before touching the in-memory fields, so the imagesUpdatedAt bump happens
     * only after the edit call has returned.
     */
    private class SaveImagesTask(
        private val viewModel: AddTextNoteViewModel,
        private val title: String,
        private val images: List<ImageItem>,
    ) {
        suspend fun run() {
            DataStoreKeys.edit(
                viewModel.dataStore(),
                viewModel.draftKey(),
                ImagesEdit(
                    title,
                    images,
                ),
            )

            viewModel.transcribedText = title
            viewModel.imageList.clear()
            viewModel.imageList.addAll(images)
            viewModel.imagesUpdatedAt.value = System.currentTimeMillis()
        }
    }

    suspend fun run() {
        viewModel.loadTranscription()

        // The title prefers the argument, then transcribedText, then an empty string; null and
        // null give "".
        val finalTitle =
            title
                ?: viewModel.transcribedText
                ?: ""

        // Existing images are snapshotted first, and each new path gets a freshly generated
        // imageId plus this task's noteId.
        val mergedImages =
            viewModel
                .imageList
                .toList()
                .plus(
                    imagePaths.map { path ->
                        ImageItem(
                            noteId = noteId,
                            imageId = IdGenerator2.generate(),
                            imagePath = path,
                        )
                    },
                )

        withContext(AppDispatchers.io) {
            SaveImagesTask(
                viewModel = viewModel,
                title = finalTitle,
                images = mergedImages,
            ).run()
        }
    }
}
