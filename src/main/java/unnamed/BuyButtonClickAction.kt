/*
 * Handles a tap on the buy button. It looks up the billing product for the plan selected in the
 * shared state and records the click. If a product is found, it logs a purchase-intent analytics
 * event. It then starts the purchase coroutine on the given scope, passing along all the UI state
 * holders it was built with.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class BuyButtonClickAction(
    val runnable: SubscriptionViewModel,
    val product: MutableState<BillingPlan>,
    val launcher: CoroutineScope,
    val mainActivity: Function2<Any?, Any?, Unit>,
    val billingHelper: Any?,
    val purchaseState: MutableState<Any?>,
    val context: Context,
    val dialogState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val purchaseLauncher: MutableState<Any?>,
    val groupAdapter: MutableState<Any?>,
    val adapter: MutableState<Any?>
) : Function0<Unit> {

    override fun invoke() {
        val product = product.value.selection
        val runnable = runnable
        val billingProduct = runnable.findProduct(product)

        // The click is tracked before the null check, so it is recorded even when no product
        // matches the selection.
        runnable.trackButtonClick("button")
        // The analytics event needs a product id, so it is only sent when the lookup succeeded.
        if (billingProduct != null) {
            val productId = billingProduct.appProduct.productId
            EventTracker.logEvent(
                runnable.application,
                "sub_click_buy_button",
                MapUtils.mapOf(
                    Pair("entry_point", runnable.entryPoint),
                    Pair("product_id", productId),
                    Pair("type", runnable.productType)
                )
            )
        }

        // The coroutine launches whether or not a product was found, so it can receive a null
        // product.
        launcher.launch(
            block = BuyProductCoroutine(
                billingProduct,
                mainActivity,
                billingHelper,
                purchaseState,
                context,
                dialogState,
                loadingState,
                purchaseLauncher,
                groupAdapter,
                adapter,
                null
            )
        )
    }
}
