/*
 * Stores the navigator's note count for the given tag in countState.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal suspend fun loadTagCount(
    countState: MutableState<Int>,
    navigator: Navigator,
    tag: TagInfo
) {
    countState.value = navigator.countTagNotes(tag)
}
