/*
 * Writes to countState how many notes the stored user has in the topic's folder, or 0 when no user
 * id is found.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal suspend fun loadFolderCount(
    countState: MutableState<Int>,
    navigator: Navigator,
    topic: TopicRecord
) {
    val userId = navigator.context.getPreferences().findUid()
    val count = userId?.let { navigator.repository.countNotesInFolder(it, topic.id) } ?: 0
    countState.value = count
}
