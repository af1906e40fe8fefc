/*
 * Runs a RedeemCodeCoroutine with the same context, field state and view model inside
 * LoadingDialog.runWithLoading, with an empty message, so the loader covers the login call.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class RestorePurchaseCoroutine(
    private val context: Context,
    private val fieldValue: MutableState<TextFieldValue>,
    private val viewModel: UserViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        LoadingDialog.runWithLoading(context, "") {
            RedeemCodeCoroutine(context, fieldValue, viewModel)()
        }
    }
}
