/*
 * Delegates to refreshFilteredItems, passing the topic loader, the observable topic list and the
 * mode state unchanged.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun SelectTopicActionSheetLoad(
    loadTopics: suspend () -> List<TopicRecord>,
    topics: SnapshotStateList<TopicRecord>,
    state: ModeState
) {
    refreshFilteredItems(loadTopics, topics, state)
}
