/*
 * Bundles the pending purchase, purchase callback, processing flag and reminder flag into a
 * no-argument function that forwards them to continuePendingPurchase.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ContinuePendingPurchaseHandler(
    private val pendingPurchase: MutableState<PendingSubscriptionPurchase?>,
    private val onPurchase: (InAppBillingProduct, AppStore) -> Unit,
    private val isProcessing: MutableState<Boolean>,
    private val showPurchaseReminders: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The MutableState holders are passed as they are, so the helper's writes reach the
        // caller's state.
        continuePendingPurchase(pendingPurchase, onPurchase, isProcessing, showPurchaseReminders)
    }
}
