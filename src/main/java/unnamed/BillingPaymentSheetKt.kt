/*
 * Shows the subscription price content in a flat action sheet while isSheetVisible is true, and
 * the template hint in an animated result sheet while isResultVisible is true.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

@Composable
fun BillingPaymentActionSheet(
    viewModel: SubscriptionViewModel,
    state: BillingSheetState,
    filter: (InAppBillingProduct) -> Boolean,
){
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    FlatActionSheet(
        state.isSheetVisible.value,
        false,
        onDismiss = remember { ActionSheetDismissCallback() }
    ) {
        SubscriptionPriceContent(state, coroutineScope, filter, viewModel, context)
    }
    // Its dismiss callback is rebuilt only when a different state object arrives.
    AnimatedSheet(
        state.isResultVisible.value,
        onDismiss = remember(state) { DismissDialogCallback(state = state) }
    ) {
        TemplateHintContent(state)
    }
}
