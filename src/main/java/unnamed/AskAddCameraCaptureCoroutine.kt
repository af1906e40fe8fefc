package unnamed

import android.content.Context
import android.net.Uri

/**
 * Passes the single captured uri to addImages as a one-element list.
 */
suspend private fun AskAddCameraCaptureCoroutine(
    actionsLazy: f4m<AttachmentViewModel>,
    context: Context,
    uri: Uri,
) {
    actionsLazy.value.addImages(context, listOf(uri))
}
