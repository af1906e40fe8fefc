package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.billing.BillingActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The subscription screen's content (BillingActivity's `setContentH`): the user's plan as their
 * record has it, the products the view model loads, and a purchase of the chosen one, which
 * orders it from the server and pays through the store (`startPayment`); a paid order finishes
 * the screen, a pending one waits for the record to say so, a failed one says so and stays.
 */
fun BillingContent(activity: BillingActivity): @Composable () -> Unit = { BillingPage(activity) }

@Composable
private fun BillingPage(activity: BillingActivity) {
    val viewModel = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
    val profile by ConfigManager.getInstance(activity).profileFlow.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        activity.trackSubView()
        viewModel.refresh(activity)
    }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding().padding(20.dp)) {
        val user = profile
        if (user == null || !user.isSubscribed) {
            Text(stringResource(R.string.subscription_free_plan), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.subscription_none_active))
        } else {
            Text(stringResource(R.string.subscription_member, (MembershipLevel.fromValue(user.membership)?.tier ?: MemberTier.MEMBER).name), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(16.dp))
        viewModel.products.forEach { product ->
            val id = product.appProduct.productId
            Row(modifier = Modifier.fillMaxWidth().clickable { viewModel.selectedProductId.value = id }) {
                RadioButton(selected = viewModel.selectedProductId.value == id, onClick = { viewModel.selectedProductId.value = id })
                Text("${product.appProduct.name.ifEmpty { id }} ${product.priceUnit}${product.productPrice}${product.productUnitStr?.let { " / $it" }.orEmpty()}")
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            enabled = !viewModel.isPurchasing.value && viewModel.selectedProductId.value != null,
            onClick = {
                viewModel.trackBuyClick("button")
                val product = viewModel.products.find { it.appProduct.productId == viewModel.selectedProductId.value }
                if (product != null) scope.launch { buy(activity, viewModel, product) }
            },
        ) { Text(stringResource(R.string.billing_subscribe)) }
        viewModel.errorMessage.value?.let { Text(it) }
    }
}

private suspend fun buy(activity: BillingActivity, viewModel: SubscriptionViewModel, product: InAppBillingProduct) {
    val appProduct = product.appProduct
    // Google platforms pay through Google Play, all others through WeChat.
    val store = if (isGooglePlatform()) AppStore.GOOGLE_PLAY else AppStore.WECHAT
    viewModel.isPurchasing.value = true
    var order: CreateOrderResponse? = null
    val result = try {
        order = withContext(Dispatchers.IO) { purchase(activity, appProduct, store) }
        // No order means the payment is never started.
        order?.let { startPayment(store, activity, appProduct, it, "", "", "") } ?: PurchaseResult.PurchaseFailed("network_error")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        PurchaseResult.PurchaseFailed("network_error")
    } finally {
        viewModel.isPurchasing.value = false
    }
    when (result) {
        PurchaseResult.PurchaseSuccess -> activity.finishWhenSubscribed()
        // The store has not answered yet: the screen waits until the user's record says paid.
        PurchaseResult.PurchasePending -> kotlinx.coroutines.coroutineScope {
            launch { activity.fetchProfilePeriodically(order) }
            activity.collectProfile(order)
        }
        is PurchaseResult.PurchaseFailed -> {
            Analytics2.logEvent(activity, "sub_buy_fail", mapOf("entry_point" to viewModel.entryPoint, "product_id" to appProduct.productId, "sub_fail_reason" to result.message))
            viewModel.errorMessage.value = activity.getString(R.string.func_dlg_buy_subs_hint_failed2)
            ToastHelper.showToast(activity, viewModel.errorMessage.value)
        }
        PurchaseResult.PurchaseCanceled -> Unit
    }
}
