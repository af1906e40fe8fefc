/*
 * Suspend block that scrolls the clock one month forward when launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NextMonthScroll(private val clock: ClockSync) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clock.scrollMonth(1)
    }
}
