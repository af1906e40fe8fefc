/*
 * Emits null to pendingEvents when showChatItemMenu's sheet is dismissed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChatEmitAction(
    private val pagerViewModel: PagerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerViewModel.pendingEvents.emit(null)
    }
}
