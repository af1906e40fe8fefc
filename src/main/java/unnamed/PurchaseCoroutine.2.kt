/*
 * Starts a purchase for a non-null product: picks the store, lets updateSubscriptionState inspect
 * and update the shared Compose state, and calls onPurchase only when that helper does not take
 * over.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class PurchaseCoroutine(
    private val product: InAppBillingProduct,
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
        // A Google platform gets GOOGLE_PLAY and any other gets ALIPAY; one choice feeds both the
        // helper and onPurchase.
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
        // A true result means the helper has handled the state, so onPurchase is skipped.
        if (shouldIntervene) return
        onPurchase(product, store)
    }
}
