/*
 * Reacts to each scroll event on the note detail screen by asking the scroll tracker for a policy
 * based on the chat state. The event is ignored while the note is syncing. Depending on the
 * policy, the list scrolls to the start of the last answer, scrolls to the top, or stays put.
 */
package unnamed

import android.text.TextUtils
import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import com.lorleto.prirelia.common.ui.ask.ChatDisplayAdapter5
import com.lorleto.prirelia.common.ui.ask.removeDistinct
import androidx.compose.runtime.MutableState

class NoteDetailCollector(
    private val dataFlow: NoteDetailViewModel,
    private val askViewModel: AskViewModel2,
    private val actionHandler: ScrollTracker,
    private val attachments: MutableState,
    private val items: List<NoteDetailContent2>,
    private val enabled: Boolean,
    private val scope: BillingItemLoader,
    private val uiState: UiStateHolder
) : Emitter<Long> {
    override suspend fun emit(value: Long) {
        handleEmission(value)
    }

    suspend fun handleEmission(l: Long) {
        val vm = askViewModel
        if (dataFlow.isSyncing.value) return

        val items = vm.chatItems.removeDistinct()

        when (
            actionHandler.resolveScrollAction(
                chatId = vm.currentChatId.value,
                isStreaming = vm.isBusy2.value,
                hasCompletedResponse = items.lastOrNull { it.kind.value == ChatItemKind.Answer }
                    ?.segments?.any { it.titleState.value.isNotBlank() } == true
            )
        ) {
            ScrollStartPolicyResolver.ScrollStartPolicy.SCROLL_TO_LAST_ANSWER_START -> {
                val answer = items.lastOrNull { it.kind.value == ChatItemKind.Answer } ?: return
                val idx = items.indexOf(answer)
                val note = attachments.value

                // The audio row counts 1 only for notes of type 0 or 3 that have content or a
                // non-empty audio list.
                val audio = if (if (note != null && (note.getNoteType() == 0 || note.getNoteType() == 3)) if (TextUtils.isEmpty(note.getContent())) note.audioList?.isEmpty() == false else true else false) 1 else 0
                // Rows shown before the chat items in the detail list
                val base = this.items.size + 2
                // Example: 3 detail items give a base of 5. A non-trashed note, the audio row and
                // enabled each add 1, so answer index 2 scrolls to position 10.
                val title = (if (note?.isNotTrashed() == true) base + 1 else base) + audio + (if (enabled) 1 else 0)

                // The hold flag is set only when scrollToItem reports true.
                if (ChatDisplayAdapter5.scrollToItem(scope, answer.id, idx + title, StateUpdater(uiState))) {
                    actionHandler.holdRequested = true
                }
            }
            ScrollStartPolicyResolver.ScrollStartPolicy.SCROLL_TO_TOP_FOR_PENDING_RESPONSE -> {
                ResourceCleaner.scrollToTop(scope)
            }
            ScrollStartPolicyResolver.ScrollStartPolicy.NO_ACTION_CHAT_STREAMING -> return
        }
    }
}
