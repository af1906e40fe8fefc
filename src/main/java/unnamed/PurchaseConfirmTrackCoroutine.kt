/*
 * Logs a "sub_buy_confirm" analytics event for the given product, with the view model's entry
 * point, a fixed "sub" content tag and the billing type.
 */
package unnamed

import android.content.Context

class PurchaseConfirmTrackCoroutine(
    private val product: InAppBillingProduct,
    private val context: Context,
    private val viewModel: SubscriptionViewModel,
    private val billingType: String
) {
    suspend operator fun invoke() {
        // The product id comes from the wrapped appProduct, not from the billing product itself.
        val contentId = product.appProduct.productId
        EventUtils.instance.logEvent(
            context,
            "sub_buy_confirm",
            mapOf(
                "entry_point" to viewModel.entryPoint,
                "content" to "sub",
                "product_id" to contentId,
                "type" to billingType
            )
        )
    }
}
