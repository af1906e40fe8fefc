/*
 * Emits the field's current text, without selection or composition, into the search request's
 * channel once.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextMarkerEmitCoroutine(
    private val request: SearchRequestState,
    private val state: MutableState<TextFieldValue>,
) {
    suspend fun run() {
        request.requestChannel.emit(state.value.text)
    }
}
