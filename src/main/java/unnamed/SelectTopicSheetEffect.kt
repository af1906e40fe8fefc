/*
 * Suspends until the sheet is shown, then refreshes the observable topic list from loadTopics
 * using the mode state.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectTopicSheetEffect(
    private val showSheet: suspend () -> Unit,
    private val loadTopics: suspend () -> List<TopicRecord>,
    private val items: SnapshotStateList<TopicRecord>,
    private val modeState: ModeState
) {
    suspend operator fun invoke() {
        showSheet()
        // Runs only after showSheet returns, so the refresh follows the sheet appearing.
        refreshFilteredItems(loadTopics, items, modeState)
    }
}
