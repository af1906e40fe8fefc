/*
 * Passes picked photo URIs and the context to the attachment model currently held in the state.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

suspend fun loadPickedPhotos(
    pickerState: MutableState<AttachmentViewModel>,
    context: Context,
    pickedUris: List<Uri>
) {
    pickerState.value.addAttachments(context, pickedUris)
}
