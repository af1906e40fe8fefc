/*
 * Emits the text field's current plain text, without its styling spans, into the fetcher's request
 * channel.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

suspend fun CreateNewTagDialogSelectEmit(
    fetcher: ChatSuggestionFetcher,
    textState: MutableState<TextFieldValue>
) {
    fetcher.requestChannel.emit(textState.value.annotatedString.text)
}
