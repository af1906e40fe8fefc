/*
 * Draws the subscription page from three sources: the activity-scoped SubscriptionViewModel, the
 * profile flow ConfigManager holds, and a coroutine scope tied to this composition. The view
 * model's selectedProductId is written by the radio rows and read by the button. Its isLoading,
 * together with that selection, decides whether the button is enabled. A tap finds the product by
 * the selected id, marks loading, then starts the activity's purchase.
 */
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
import kotlinx.coroutines.launch

/**
 * The subscription screen's content (BillingActivity's `setContentH`): the user's plan as their
 * record has it, the products the view model loads, and a purchase of the chosen one, which
 * goes through the activity's purchase (`goPurchaseCoroutine`: it orders from the server, pays
 * through the store, and finishes the screen once paid or says that it failed).
 */
fun BillingContent(activity: BillingActivity): @Composable () -> Unit = { BillingPage(activity) }

@Composable
private fun BillingPage(activity: BillingActivity) {
    // Scoped to the activity, so each recomposition and each configuration change gets the same
    // view model and keeps its selection and products.
    val viewModel = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
    val profile by ConfigManager.getInstance(activity).profileFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // The Unit key runs this once each time the page enters composition, not on every
    // recomposition, so the view is tracked and products are refreshed once.
    LaunchedEffect(Unit) {
        activity.trackSubView()
        viewModel.refresh(activity)
    }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding().padding(20.dp)) {
        // A local copy lets the null check smart-cast, which the delegated profile property does
        // not allow.
        val user = profile
        if (user == null || !user.isSubscribed) {
            Text(stringResource(R.string.subscription_free_plan), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.subscription_none_active))
        } else {
            // A membership value that fromValue does not map falls back to MEMBER's name.
            Text(stringResource(R.string.subscription_member, (MembershipLevel.fromValue(user.membership)?.tier ?: MemberTier.MEMBER).name), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(16.dp))
        viewModel.products.forEach { product ->
            val id = product.appProduct.productId
            Row(modifier = Modifier.fillMaxWidth().clickable { viewModel.selectedProductId.value = id }) {
                RadioButton(selected = viewModel.selectedProductId.value == id, onClick = { viewModel.selectedProductId.value = id })
                // For example, with an empty name, id "pro_year", priceUnit "$", price "9.99" and
                // unit "year", the row reads "pro_year $9.99 / year"; a null unit drops the " / "
                // suffix.
                Text("${product.appProduct.name.ifEmpty { id }} ${product.priceUnit}${product.productPrice}${product.productUnitStr?.let { " / $it" }.orEmpty()}")
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            enabled = !viewModel.isLoading.value && viewModel.selectedProductId.value != null,
            onClick = {
                viewModel.trackBuyClick("button")
                val product = viewModel.products.find { it.appProduct.productId == viewModel.selectedProductId.value }
                if (product != null) {
                    // Set before launching so the button is disabled at once and a second tap
                    // cannot start another purchase.
                    viewModel.isLoading.value = true
                    // This scope is cancelled when the page leaves composition, and the purchase
                    // coroutine is cancelled with it.
                    scope.launch { activity.goPurchaseCoroutine(product, null) }
                }
            },
        ) { Text(stringResource(R.string.billing_subscribe)) }
    }
}
