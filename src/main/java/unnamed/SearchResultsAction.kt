/*
 * Debounces search. Non-empty text waits 200 ms first, while empty text searches at once. The
 * field text is read again after the delay and searched with the result sink.
 */
package unnamed

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal class SearchResultsAction(
    private val searchState: MutableState<TextFieldValue>,
    private val searchRepository: SearchViewModel,
    private val resultSink: NoteFolderFilter,
) {
    public suspend fun invokeSuspend() {
        if (searchState.value.annotatedString.text.length > 0) {
            delay(200)
        }
        searchRepository.search(searchState.value.annotatedString.text, resultSink)
    }
}
