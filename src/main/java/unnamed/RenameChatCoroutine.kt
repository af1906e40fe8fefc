/*
 * Renames a chat through the view model.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

internal suspend fun renameChatCoroutine(
    viewModel: SidebarViewModel,
    chatId: String,
    prompt: String,
    context: Context
) {
    val success = viewModel.renameChat(chatId, prompt)
    // A false result is the only case that shows the try-again toast.
    if (!success) {
        ToastUtils.showToastResource(context, R.string.e_toast_try_again_later)
    }
}
