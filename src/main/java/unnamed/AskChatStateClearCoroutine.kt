/*
 * Returns an AskViewModel2 to an empty state, clearing flags, held flow values, lists and caches,
 * and cancelling any running job.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.common.ui.ask.AskViewModel2

suspend fun AskViewModel2.clearState() {
    AskViewModel2.resetState(this)
    pendingNoTokenRetry = null
    askInProgress = false
    errorEvents.emit(TextFieldValue(""))
    resetRequest()
    disconnectEvents.value = null
    // The job is cancelled here while still referenced; activeJob is set to null only near the
    // end.
    activeJob?.cancel()
    askRequestHandler.reset()
    currentSession.value = null
    draftText.value = null
    currentChatId.value = null
    isPinnedFlag.value = null
    attachments.value = null
    imageUrls.value = null
    draftText2.value = null
    lastError.value = 0
    resetFlags()
    chatItems.clear()
    answerCache.clear()
    answerStore.reset()
    pendingChatItemIds.clear()
    cancelledIds.clear()
    cancelRequested = false
    activeJob = null
    agentRunner?.callback = null
}
