/*
 * Acts only while isEditing is true and clears it before suspending, so a second call returns
 * early while the prompt is pending. A confirmed prompt then starts the points flow for
 * subscribers or opens billing for everyone else.
 */
package unnamed

import android.content.Context

internal suspend fun startNoteDetailChat(
    viewModel: NoteDetailViewModel,
    chatPrompt: NoteChatPrompt,
    context: Context
) {
    if (!viewModel.isEditing.value) {
        return
    }
    viewModel.isEditing.value = false
    val confirmed = chatPrompt.awaitResult()
    if (confirmed == true) {
        if (ConfigManager.factory.getInstance(context).profile()?.isSubscribed == true) {
            GetMorePointsHelper.startPointsFlow(1, "note_chat", context)
        } else {
            startBillingActivity(context, "note_chat")
        }
    }
}
