/*
 * Runs a purchase for one in-app product from a billing activity: it picks a payment channel,
 * fetches purchase details and starts payment on the IO dispatcher, then reports the outcome. A
 * null details response and any non-cancellation exception both become a failed result labelled
 * "network_error". The loading flag is cleared in finally on every path, including cancellation.
 * dispatchResult then routes either to a success branch that logs revenue analytics and finishes
 * once subscribed, or to a failure branch that logs the reason and shows a toast.
 */
package unnamed

import com.lorleto.prirelia.common.ui.billing.BillingActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R
import unnamed.Analytics2 as Analytics

suspend fun BillingActivity.goPurchaseCoroutine(
    product: InAppBillingProduct,
    payChannel: AppStore?,
) {
    val appProduct = product.appProduct
    // An explicit payChannel wins; otherwise GOOGLE_PLAY when isGooglePlatform() is true, else
    // WECHAT.
    val paySupplier = payChannel ?: if (isGooglePlatform()) AppStore.GOOGLE_PLAY else AppStore.WECHAT

    val purchaseResult = try {
        withContext(Dispatchers.IO) {
            val purchaseDetails =
                purchase(
                    this@goPurchaseCoroutine,
                    appProduct,
                    paySupplier,
                )

            if (purchaseDetails == null) {
                PurchaseResult.PurchaseFailed("network_error")
            } else {
                startPayment(
                    paySupplier,
                    this@goPurchaseCoroutine,
                    appProduct,
                    purchaseDetails,
                    entryPoint,
                    "sub",
                    viewModel.productType,
                )
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of being reported as a purchase failure;
        // isLoading is still reset by finally.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        PurchaseResult.PurchaseFailed("network_error")
    } finally {
        viewModel.isLoading.value = false
    }

    dispatchResult(
        purchaseResult,
        onSuccess = {
            val currentPrice = product.currentPrice
            val currencyCode = product.currencyCode
            Analytics.logEvent(
                this@goPurchaseCoroutine,
                "sub_buy_success",
                mapOf(
                    "entry_point" to entryPoint,
                    "content" to "sub",
                    "product_id" to appProduct.productId,
                    "af_revenue" to currentPrice,
                    "price" to currentPrice,
                    "value" to currentPrice,
                    "currency" to currencyCode,
                    "af_currency" to currencyCode,
                    "type" to viewModel.productType,
                ),
            )
            finishWhenSubscribed()
        },
        onFailure = { errorMessage ->
            Analytics.logEvent(
                this@goPurchaseCoroutine,
                "sub_buy_fail",
                mapOf(
                    "entry_point" to entryPoint,
                    "content" to "sub",
                    "product_id" to appProduct.productId,
                    "sub_fail_reason" to errorMessage,
                    "type" to viewModel.productType,
                ),
            )

            ToastHelper.showToast(this@goPurchaseCoroutine, getString(R.string.func_dlg_buy_subs_hint_failed2))
        },
    )
}
