/*
 * Returns if no resend start is set; otherwise waits until cancelled.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayLoopCoroutine(state: BillingSheetState) {
    if (state.resendStartMillis.value == null) return
    while (true) {
        delay(5000L)
    }
}
