/*
 * Emits the value confirmed in the chat menu, either an item id or a like result, to
 * pagerViewModel.pendingEvents.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ChatEmitWithValueAction(
    private val pagerViewModel: PagerViewModel,
    private val value: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerViewModel.pendingEvents.emit(value)
    }
}
