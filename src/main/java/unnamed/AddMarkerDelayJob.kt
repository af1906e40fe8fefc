package unnamed

import androidx.compose.runtime.MutableState
import unnamed.BillingItemLoader
import unnamed.StringState
import unnamed.delayFor

suspend fun AddMarkerDelayJob(element: StringState, lottieStartPlayFlow: MutableState<Boolean>, fatSelectFlag: BillingItemLoader) {
    if (element.enabled.value) {
        try {
            delayFor(100)
            fatSelectFlag.sendItem(fatSelectFlag.currentItem().id())
        } catch (e: Exception) {
            // Any failure from the delay or the send is printed and passed on to the caller.
            e.printStackTrace()
            throw e
        }
    } else {
        // When disabled, nothing is sent and the flag is cleared instead.
        lottieStartPlayFlow.value = false
    }
}
