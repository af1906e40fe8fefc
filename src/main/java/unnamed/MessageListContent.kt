/*
 * Builds the lazy list of messages. It adds an empty-state item when there are no messages, then
 * one item per message keyed by its id, and finally a trailing unkeyed item. Text messages render
 * as ChatBubble, and all other types render as MessageCard with the menu, scope, scroll listener,
 * theme and marker extras.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class MessageListContent(
    private val items: SnapshotStateList<MessageItem>,
    private val selectedState: ConversationSelectionState,
    private val expandedIds: Set<String>,
    private val onAction: (MessageItem) -> Unit,
    private val menuItems: SnapshotStateList<MessageMenuContent>,
    private val scope: CoroutineScope,
    private val listener: ScrollController,
    private val theme: AppTheme,
    private val markers: SnapshotStateList<LocalRecordingMarker>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The empty state has a fixed key and is added only when the list is empty, in which case
        // the loop below adds nothing.
        if (items.isEmpty()) {
            scope.item(key = "empty_recording_marker_state") {
                RecordingMarkerEmptyState()
            }
        }
        for (item in items) {
            // Both flags are computed once per item while the list is built, not inside the item
            // lambda, which captures them as plain booleans.
            val isDeleting = selectedState.deletingId.value == item.id
            val isPreparingForward = selectedState.forwardingId.value == item.id
            // Any type other than the text one, including unknown types, falls through to
            // MessageCard.
            if (item.type == MessageType.Text.type) {
                // Ids must be unique across items because each becomes a lazy list key, and
                // LazyListScope rejects duplicate keys.
                scope.item(key = item.id) {
                    ChatBubble(
                        item = item,
                        expandedIds = expandedIds,
                        deleting = isDeleting,
                        preparingForward = isPreparingForward,
                        selectedState = selectedState,
                        onAction = onAction,
                    )
                }
            } else {
                scope.item(key = item.id) {
                    // Qualifying with this@MessageListContent selects the CoroutineScope field;
                    // the bare name scope would be the LazyListScope parameter.
                    MessageCard(
                        item = item,
                        deleting = isDeleting,
                        menuItems = menuItems,
                        selectedState = selectedState,
                        scope = this@MessageListContent.scope,
                        listener = listener,
                        theme = theme,
                        markers = markers,
                        onAction = onAction,
                    )
                }
            }
        }
        // An empty item with no key is added after all messages, even when the list is empty, and
        // renders nothing.
        scope.item {
        }
    }
}
