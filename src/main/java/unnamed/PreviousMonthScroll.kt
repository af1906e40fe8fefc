/*
 * Suspend block that scrolls the clock one month back when launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PreviousMonthScroll(private val clock: ClockSync) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clock.scrollMonth(-1)
    }
}
