/*
 * Emits null to pendingEvents when a tap reaches the full-size box behind the chat menu.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChatPointerEmitAction(
    private val pagerViewModel: PagerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerViewModel.pendingEvents.emit(null)
    }
}
