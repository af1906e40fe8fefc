/*
 * Replaces the keyword list with searchTags results for a query built from findHashtagAtCursor's
 * match, or an empty query if none; clearing waits until results arrive.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun refreshKeywordList(state: MutableState<TextFieldValue>, keywords: SnapshotStateList<String>, searchTags: suspend (String) -> List<String>) {
    val query = findHashtagAtCursor(state.value)?.value?.let { StringUtils.prefixWith("#", it) } ?: ""
    DebugLog.logMessage("keywords $query", "OnPrireLia")
    val found = searchTags(query)
    keywords.clear()
    keywords.addAll(found)
}
