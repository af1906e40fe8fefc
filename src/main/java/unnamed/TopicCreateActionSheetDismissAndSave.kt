/*
 * Clears all item selections, then always publishes the generated topic using the given context.
 */
package unnamed

import android.content.Context

suspend fun TopicCreateActionSheetDismissAndSave(
    item: ItemSelectionState,
    state: SwitchState,
    context: Context
) {
    item.setAllSelected(false)
    publishGenTopic(state, context)
}
