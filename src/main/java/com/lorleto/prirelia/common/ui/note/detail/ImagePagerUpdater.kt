package com.lorleto.prirelia.common.ui.note.detail

import kotlinx.coroutines.CoroutineScope
import model.ImageState
import model.NoteImage

class ImagePagerUpdater(
    private val activity: NoteDetailActivity,
    private val state: ImageState,
    private val image: NoteImage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state is set before scrolling. With no pager, only the state changes.
        activity.imagesState.value = state
        // the pager only shows uploaded images, so the position is taken among those
        val uploadedImages = state.images.filterIsInstance<NoteImage.Uploaded>()
        val index = uploadedImages.indexOf(image)
        activity.imagePager?.scrollTo(index, null)
    }
}
