/*
 * Requests WeChat order content for the product, shows a toast and stops when none is returned,
 * then runs the pay handler and on success swaps the billing sheet for the result sheet.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.lorleto.prirelia.R

suspend fun purchaseCoroutine(
    product: InAppBillingProduct,
    context: Context,
    viewModel: SubscriptionViewModel,
    state: BillingSheetState,
) {
    val matchedProduct = product.appProduct
    val orderContent = purchase(context, matchedProduct, AppStore.WECHAT)
    if (orderContent == null) {
        ToastHelper.showToastResource(
            context,
            R.string.subscription_billing_unknown_product
        )
        return
    }
    viewModel.errorMessage.value = orderContent
    // Throws ClassCastException unless context is an Activity.
    val activity = context as Activity
    val paySuccess = wechatPayHandler(
        activity,
        matchedProduct,
        orderContent
    )
    if (paySuccess) {
        state.isSheetVisible.value = false
        state.isResultVisible.value = true
    }
}
