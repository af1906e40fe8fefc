package com.lorleto.prirelia.common.ui.note.add.text

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the attached images (written from AddTextNoteActivity's call): the preview holds the
 * images content while there are images, and is hidden without them.
 */
class ImageChangeCollector(private val activity: AddTextNoteActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.mediaPreview.setContent(activity.imagesContent)
        snapshotFlow { activity.viewModel.images.size }.collect { count ->
            activity.binding.mediaPreview.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
        }
    }
}
