/*
 * Saves every page of the share state as a JPEG in the photo album, then shows a toast whose
 * wording depends on the page count.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.lorleto.prirelia.R

internal suspend fun shareImagesTask(
    context: Context, state: ShareImageState, composeView: ComposeView,
) {
    val pages = ShareImageUi.splitIntoPages(state, composeView)

    // One id per run ties the file names of all its pages together.
    val clipId = IdGenerator2.generate()
    // The first lambda saves the page at the given index; the second deletes a given Uri through
    // cleanupFailedUris.
    collectRepeated(
        pages.size, {
            renderAndSaveImage(
                composeView,
                pages,
                it,
                context,
                clipId,
            )
        }, { cleanupFailedUris(context, it) },
    )

    val message = when (pages.size == 1) {
        true -> context.getString(R.string.image_is_saved_to_photo_album)
        false -> context.getString(R.string.images_are_saved_to_photo_album_in_order, pages.size)
    }
    context.showCustomToast(message)
}
