/*
 * Suspends for delayMs and then returns; a non-positive delay returns at once.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun retryCardBindingStatus(delayMs: Long) {
    delay(delayMs)
}
