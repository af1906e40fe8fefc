/*
 * Handles the outline entry of the chat menu: it logs the click, clears loading, then resolves
 * which outline to show and marks the result ready.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.logChatMenuClick
import androidx.compose.runtime.MutableState

class OutlineSelectionAction(
    val loading: MutableState<Boolean>,
    val context: Context,
    val viewModel: BillingItemLoader,
    val outlineTitle: MutableState<String?>,
    val ready: MutableState<Boolean>,
    val items: ArrayList<ChatGroup>,
    val outlines: List<AskConversationOutlineEntry>
) : () -> Unit {
    override fun invoke() {
        logChatMenuClick(context, "outline")
        loading.value = false
        // Takes the first state entry whose key matches an item id, then the last non-overview
        // outline at or before that item's index. For example, item index 5 with outlines at
        // chatIndex 2 and 7 selects the one at 2. If nothing matches, the title becomes null.
        val key = viewModel.state.value.firstNotNullOfOrNull { entry ->
            items
                .indexOfFirst { it.id == entry.key.toString() }
                .takeIf { it >= 0 }
        }?.let { selected ->
            outlines.findLast { !it.isOverview && it.chatIndex <= selected }?.chatItemId
        }
        outlineTitle.value = key
        ready.value = true
    }
}
