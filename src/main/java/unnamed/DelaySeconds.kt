/*
 * Suspends for delaySeconds seconds; multiplying by 1000L keeps the product in Long, so large
 * values cannot overflow Int.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelaySeconds(
    private val delaySeconds: Int,
) {
    suspend fun run() {
        return delay(delaySeconds * 1000L)
    }
}
