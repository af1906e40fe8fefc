/*
 * Compose dispose hook that resets the ask view model's selected chat to its current chat id. It
 * skips the reset while the root still holds this same pending session and the activity is not
 * finishing.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import androidx.compose.runtime.DisposableEffectResult

class NoteDetailDisposableEffect(
    private val viewModel: MainRootViewModel,
    private val root: ChatScreenState.PendingSession,
    private val activity: ActivityEvent,
    private val askViewModel: AskViewModel2
) : DisposableEffectResult {

    override fun dispose() {
        val pendingState = viewModel.getRoot() as? ChatScreenState.PendingSession
        if (pendingState != null && pendingState.id == root.id && !activity.isFinishing()) {
            return
        }
        askViewModel.onSelectedChatChanged(askViewModel.currentChatId.value as String?)
    }
}
