/*
 * Starts a purchase for an optional product: picks the store, lets updateSubscriptionState inspect
 * and update the shared Compose state, and calls onPurchase only when that helper does not take
 * over.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class ContinuePurchaseCoroutine(
    private val product: InAppBillingProduct?,
    private val onPurchase: (InAppBillingProduct, AppStore) -> Unit,
    private val userInfo: UserProfile2?,
    private val errorMessage: MutableState<String?>,
    private val context: Context,
    private val isProcessing: MutableState<Boolean>,
    private val selectedStore: MutableState<AppStore?>,
    private val pendingPurchase: MutableState<PendingSubscriptionPurchase?>,
    private val purchaseSuccess: MutableState<PurchaseResult?>,
    private val showPurchaseReminders: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // With no product, nothing is logged, no state changes and onPurchase is not called.
        val product = product ?: return
        // A Google platform gets GOOGLE_PLAY and any other gets ALIPAY, so the helper and
        // onPurchase see the same store.
        val store = if (isGooglePlatform()) AppStore.GOOGLE_PLAY else AppStore.ALIPAY
        val shouldIntervene = updateSubscriptionState(
            userInfo = userInfo,
            errorMessage = errorMessage,
            context = context,
            isProcessing = isProcessing,
            selectedStore = selectedStore,
            pendingPurchase = pendingPurchase,
            purchaseSuccess = purchaseSuccess,
            showPurchaseReminders = showPurchaseReminders,
            product = product,
            store = store
        )
        // A true result ends the flow here, and onPurchase is skipped.
        if (shouldIntervene) return
        onPurchase(product, store)
    }
}
