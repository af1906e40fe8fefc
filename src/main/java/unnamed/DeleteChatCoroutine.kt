/*
 * Asks repository to delete a chat by id. On success, it clears the sidebar selection if that chat
 * was the current one. On failure, it hands onDeleted rows whose item id matches to
 * removeMatchingRandomAccess and shows a failure toast.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.ask.AskTaskType
import com.lorleto.prirelia.R

suspend fun deleteChatCoroutine(
    currentChat: ChatSelection?,
    chatId: String,
    repository: SidebarViewModel,
    viewModel: SidebarNavigator,
    onDeleted: StateRowList<FadingChatRow>,
    context: Context
) {
    // Taken before deleting, by equality with a Chat selection built from the same id.
    val shouldReset = currentChat == ChatSelection.Chat(chatId)
    val success = repository.deleteChat(chatId)
    if (success) {
        if (shouldReset) {
            viewModel.sidebarState.selectItem(null, AskTaskType.NormalTask)
        }
    } else {
        removeMatchingRandomAccess({ it.item.id == chatId }, onDeleted, true)
        ToastHelper.showToastResource(context, R.string.delete_chat_failed)
    }
}
