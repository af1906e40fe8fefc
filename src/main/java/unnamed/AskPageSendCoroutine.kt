/*
 * Sends the current session to the ask page. Without a session it only calls isEligibleToAsk.
 * Otherwise it updates the note and clears the page's request, events, job and flags before
 * reloading history.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel
import com.lorleto.prirelia.common.ui.ask.AskViewModel2

suspend fun askPageSendCoroutine(vm: AskViewModel2, ask: AskViewModel) {
    val sessionToSend = vm.currentSession.value
    if (sessionToSend == null) {
        vm.isEligibleToAsk()
        return
    }
    ask.eventSender.updateNote(sessionToSend)
    val pageViewModel = ask.viewModel
    pageViewModel.resetRequest()
    pageViewModel.disconnectEvents.value = null
    pageViewModel.activeJob?.cancel()
    pageViewModel.activeJob = null
    pageViewModel.resetFlags()
    pageViewModel.loadHistory()
}
