/*
 * Clears every item selection first, then publishes the generated topic only when save is true.
 */
package unnamed

import android.content.Context

suspend fun TopicCreateActionSheetConfirm(
    item: ItemSelectionState,
    save: Boolean,
    state: SwitchState,
    context: Context
) {
    item.setAllSelected(false)
    if (save) {
        publishGenTopic(state, context)
    }
}
