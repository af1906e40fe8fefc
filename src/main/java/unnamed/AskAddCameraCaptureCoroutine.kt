/*
 * Passes one captured camera URI to the attachment view model currently held in the state.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

suspend private fun AskAddCameraCaptureCoroutine(
    actionsLazy: MutableState<AttachmentViewModel>,
    context: Context,
    uri: Uri,
) {
    actionsLazy.value.addImages(context, listOf(uri))
}
