/*
 * Captures one page of the composed view as a bitmap, saves it and returns the saved Uri.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.withContext

internal suspend fun renderAndSaveImage(
    composeView: ComposeView, pages: List<NoteRepositoryHandle>, pageIndex: Int,
    context: Context, clipId: String,
): Uri? {
    val bitmap: Bitmap = ShareImageUi.captureViewBitmap(composeView, pages, pageIndex)

    // The finally block recycles the bitmap whether the save returns, throws or is cancelled.
    return try {
        withContext(AppDispatchers.main) {
            saveImageDispatcher(
                pages, pageIndex, context, bitmap, clipId,
            )
        }
    } finally {
        bitmap.recycle()
    }
}
