/*
 * Suspends the caller for 250 milliseconds and then returns.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun AwaitCardFirmwareIdleCoroutine() {
    delay(250L)
}
