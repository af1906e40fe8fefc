/*
 * Builds the search chat's add-action sheet from the activity's ask-chat state. It first runs the
 * chat item menu and the scope effect. It then passes the chat item store, navigator, source type,
 * a close callback and references to fillAskInput and selectSkill into AskAddActionSheet.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.lorleto.prirelia.common.ui.note.search.SearchChatActivity

@Composable
fun SearchChatContent(
    theme: PagerViewModel,
    activity: SearchChatActivity,
) {
    showChatItemMenu(theme)
    AskChatScopeEffect(activity.askChatState.coroutineScope2)
    val chatState = activity.askChatState.let {
        it.chatItemStore
    }
    val navigator = activity.viewModel.navigator
    val sourceType = activity.askChatState.sourceType
    val fillAskInput = activity.askChatState.let {
        // A bound reference, so the sheet calls fillAskInput on this same askChatState instance.
        it::fillAskInput
    }
    // Built from the activity and the value 1, then handed to the sheet as its close callback.
    val onClose = SearchChatActivityRef(activity, 1)
    val selectSkill =
        activity.askChatState.let {
            it::selectSkill
        }
    AskAddActionSheet(
        chatState = chatState,
        navigator = navigator,
        sourceType = sourceType,
        onFillInput = fillAskInput,
        onClose = onClose,
        onSelectSkill = selectSkill
    )
}
