/*
 * Runs a points purchase on lifecycleScope. The purchase and the backend payment call run on
 * Dispatchers.IO, and their result goes to dispatchResult with success and failure handlers. On
 * success, it logs revenue analytics, emits to billingSuccessFlow, refreshes settings and closes
 * the activity. Exceptions are reported only if they happen before dispatch. The progress dialog
 * is dismissed on every exit path.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R
import unnamed.PointProduct as ProductDetails
import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity.Companion.logSubBuyFail

fun GetMorePointsActivity.handlePurchaseCoroutine(
    product: AppProduct,
    dialog: AlertDialog,
    appStore: AppStore,
    productDetails: ProductDetails
) {
    lifecycleScope.launch {
        // Stays false while the IO block runs, so the catch below reports only failures raised
        // before dispatchResult starts.
        var outcomeDispatched = false
        try {
            // Yields null when no order is created, otherwise the startPayment response.
            val purchaseResult = withContext(Dispatchers.IO) {
                val order = purchase(this@handlePurchaseCoroutine, product, appStore)
                if (order == null) {
                    DebugLog.logMessage("order is null", "OnPrireLia")
                    return@withContext null
                }

                // The confirm event is logged here only for stores other than Google Play.
                if (appStore != AppStore.GOOGLE_PLAY) {
                    val source = entryPoint
                    Analytics3.logEvent(
                        this@handlePurchaseCoroutine,
                        "sub_buy_confirm",
                        mapOf(
                            "entry_point" to source,
                            "content" to "buy_points",
                            "product_id" to product.productId
                        )
                    )
                }

                val backendResponse = startPayment(
                    appStore,
                    this@handlePurchaseCoroutine,
                    product,
                    order,
                    getEntryPoint(),
                    "buy_points",
                    ""
                )
                backendResponse
            }

            // From here on, failures are reported by the result handlers themselves.
            outcomeDispatched = true
            dispatchResult(
                // No order is a failed purchase, as the subscription screen's purchase reports it.
                purchaseResult ?: PurchaseResult.PurchaseFailed("order is null"),
                onSuccess = {
                    val params = buildMap<String, Any?> {
                        put("entry_point", entryPoint)
                        put("content", "buy_points")
                        put("product_id", product.productId)
                        // With a price of 0f, only entry_point, content and product_id are sent.
                        // With a positive price, revenue and value are also sent, and currency is
                        // added only when a code is present.
                        if (productDetails.productPrice > 0f) {
                            put("revenue", productDetails.productPrice)
                            put("value", productDetails.productPrice)
                            productDetails.currencyCode?.let { currencyCode ->
                                put("currency", currencyCode)
                            }
                        }
                    }

                    Analytics3.logEvent(this@handlePurchaseCoroutine, "sub_buy_success", params)
                    viewModel.dispatcher.billingSuccessFlow.emit(fromNoteDetail)

                    val userRepo = viewModel.settingsRepo
                    userRepo.refresh()
                    finish()
                },
                onFailure = { errorMsg ->
                    logSubBuyFail(this@handlePurchaseCoroutine, product, errorMsg)
                    ToastHelper.showToast(this@handlePurchaseCoroutine, getString(R.string.purchase_failed))
                }
            )
        } catch (error: CancellationException) {
            // Rethrown so that cancellation, such as the scope ending with the activity, stops the
            // coroutine instead of showing a purchase-failed toast.
            throw error
        } catch (error: Exception) {
            error.printStackTrace()
            // An exception thrown from inside a handler is only printed here, so the failure log
            // and toast are not shown twice.
            if (!outcomeDispatched) {
                // Falls back to "purchase_failed" when the exception carries no message.
                logSubBuyFail(this@handlePurchaseCoroutine, product, error.message ?: "purchase_failed")
                ToastHelper.showToast(this@handlePurchaseCoroutine, getString(R.string.purchase_failed))
            }
        } finally {
            // Also runs on cancellation. The isShowing check and the IllegalArgumentException
            // catch cover a dialog whose window is already gone.
            if (dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (error: IllegalArgumentException) {
                    DebugLog.logMessage("DialogUtils dismissSafely ignored detached window: " + error.message, "OnPrireLia")
                }
            }
        }
    }
}
