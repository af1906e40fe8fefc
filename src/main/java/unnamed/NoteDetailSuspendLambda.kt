/*
 * Collects the view model's scroll events with a 400 ms debounce, so a burst of events arriving
 * closer together than that yields only its last one. Each surviving event goes to a
 * NoteDetailCollector built from the same state.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import androidx.compose.runtime.MutableState

class NoteDetailSuspendLambda(
    private val askViewModel: AskViewModel2,
    private val dataFlow: NoteDetailViewModel,
    private val actionHandler: ScrollTracker,
    private val attachments: MutableState,
    private val items: List<NoteDetailContent2>,
    private val enabled: Boolean,
    private val scope: BillingItemLoader,
    private val uiState: UiStateHolder
) {
    suspend fun invokeSuspend() {
        val vm = askViewModel
        vm.scrollEvents.debounce(400L).collect(
            NoteDetailCollector(dataFlow, vm, actionHandler, attachments, items, enabled, scope, uiState)
        )
    }
}
