/*
 * Runs a suspending scroll block while the owner's scrolling flag reads true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScrollableStateScrollCollector(
    private val owner: ScrollableStateOwner,
    private val scrollBlock: suspend CoroutineScope.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = owner.isScrollingState
        state.value = true
        try {
            scrollBlock.invoke(scope)
        } catch (t: Throwable) {
            // Clears the flag on failure or cancellation before rethrowing, so it never stays
            // true.
            state.value = false
            throw t
        }
        state.value = false
    }
}
