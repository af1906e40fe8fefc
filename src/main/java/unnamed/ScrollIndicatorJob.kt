/*
 * Shows the indicator at once while the list scrolls or isScrolling is set. Otherwise it waits
 * through delayFor(1500) and then hides the indicator.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class ScrollIndicatorJob(
    val transcriptState: BillingItemLoader,
    val isScrolling: MutableState<Boolean>,
    val showIndicator: MutableState<Boolean>
) {
    suspend fun start() {
        if (transcriptState.scrollState.isScrollInProgress() || isScrolling.value) {
            showIndicator.value = true
        } else {
            delayFor(1500)
            showIndicator.value = false
        }
    }
}
