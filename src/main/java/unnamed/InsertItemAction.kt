/*
 * Removes any row for itemId from the adapter and re-adds the item as a fading row at its position
 * in the current list. It then launches the chat-deletion coroutine on the scope. The position
 * comes from the state list, not from the adapter being changed.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class InsertItemAction(
    val adapter: MutableItemList<FadingChatRow>,
    val item: SidebarChatRow,
    val scope: CoroutineScope,
    val list: MutableState<List<SidebarChatRow>>,
    val itemId: String,
    val navigator: ChatSelection,
    val alertDialog: SidebarViewModel,
    val viewModel: SidebarNavigator,
    val context: Context
) : Function0<Unit> {

    override fun invoke() {
        val list = list.value
        // Falls back to the top of the list when the item is not present.
        val foundIndex = list.indexOfFirst { it.id == itemId }
        // For example, an item third in the list gets index 2, and a missing one gets 0.
        val index = if (foundIndex >= 0) foundIndex else 0
        CollectionUtils2.removeMatchingRandomAccess(SameIdPredicate(itemId, 1), adapter, true)
        adapter.add(FadingChatRow(index, item))
        // Deletion runs asynchronously after the row is placed, so the fading row is shown before
        // the coroutine does anything.
        scope.launch(block = DeleteChatCoroutine(navigator, itemId, alertDialog, viewModel, adapter, context, null))
    }
}
