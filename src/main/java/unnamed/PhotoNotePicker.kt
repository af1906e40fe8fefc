/*
 * Holds the input text, the selected photo URIs and a loading flag for one note submission.
 * submitNoteWithPhotos fills that state and raises the flag. It then takes the value
 * FlowOps.awaitValue reads from eventChannel, casts it to Boolean, clears the flag and returns it.
 */
package unnamed

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.mutableStateOf

class PhotoNotePicker {
    val _isLoading = mutableStateOf(false)
    val eventChannel = SharedFlowFactory.create(0, 7, null)
    val selectedUris = StateList<Uri>()
    val _inputValue = mutableStateOf(TextFieldValue(""))

    suspend fun submitNoteWithPhotos(content: String, uris: List<Uri>?): Boolean {
        _inputValue.value = TextFieldValue(content)
        // The list is cleared first, so a null uris leaves no photos from an earlier call.
        selectedUris.clear()
        uris?.let { selectedUris.addAll(it) }

        _isLoading.value = true

        // 等待下一个结果事件
        val success = FlowOps.awaitValue(eventChannel) as Boolean

        _isLoading.value = false

        return success
    }
}
