package unnamed

import androidx.compose.runtime.MutableState

/**
 * Wraps the two reminder flags in a no-argument function that passes both to
 * dismissPurchaseReminders when invoked.
 */
class DismissPurchaseRemindersAction(
    private val showPurchaseReminders: MutableState<Boolean>,
    private val hasAcknowledgedPurchaseReminders: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dismissPurchaseReminders(showPurchaseReminders, hasAcknowledgedPurchaseReminders)
    }
}
