/*
 * Resets an animatable state's integer flags to zero, then opens a document at the anchor item's
 * position and offset, but only when that state is marked visible and there are items.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class NoteDetailColumnSuspend(private val state: AnimatableState?, private val items: List<AskChatFindMatch>, private val repository: MutableState, private val queries: List<NoteDetailContent2>, private val flag: Boolean, private val filterState: BillingItemLoader?) {
    suspend operator fun invoke() {
        if (state != null) {
            val flags = state.flagsValue
            if (flags != null) {
                // This reset happens whenever the state and its flags exist, whether or not the
                // visibility check below passes.
                flags.intValue = 0
            }
        }
        if (state != null) {
            val visible = state.mutableState
            // The stored value is cast to Boolean, so a value of any other type throws
            // ClassCastException here.
            if (visible != null && visible.value as Boolean) {
                // An empty list skips the open entirely, so anchorItem is only ever called with at
                // least one item.
                if (!items.isEmpty()) {
                    val position = CollectionUtils2.anchorItem(items).position
                    val offset = CollectionUtils2.anchorItem(items).offset
                    DocumentOpener.open(repository, queries, flag, filterState, position, offset)
                }
            }
        }
    }
}
