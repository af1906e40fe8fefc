/*
 * Emits the distinct non-blank hashtagRegex matches in the tag text, joined by spaces, to
 * keywordQuery, or null when there are none.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun emitTagSuggestions(state: LoadingStateHolder3, tagState: MutableState<TextFieldValue>) {
    val kw = hashtagRegex.findAll(tagState.value.text)
        .map { it.value }
        .filter { it.isNotBlank() }
        .distinct()
    state.keywordQuery.emit(kw.joinToString(" ").takeIf { it.isNotEmpty() })
}
