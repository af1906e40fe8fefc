/*
 * Redeems the trimmed text of a shared Compose text state as a code through the repository's login
 * call and reports the outcome with toasts. On success it clears the field, may show the premium
 * dialog, then refreshes the repository. Any exception ends in the same failure toast.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorleto.prirelia.R

class RedeemCodeCoroutine(
    private val context: Context,
    private val fieldValue: MutableState<TextFieldValue>,
    private val viewModel: UserViewModel,
) {
    suspend operator fun invoke() {
        try {
            val code = fieldValue.value.text.trim()
            // Read before login so the dialog appears only when the account goes from not
            // subscribed to subscribed; a null profile makes this false, so no dialog is shown.
            val isNotSubscribed = AppContainer.get(context).profile()?.isSubscribed == false
            val response = viewModel.userRepository.login(code)
            if (response == null) {
                ToastHelper.showToastResource(context, R.string.redeem_failed)
            } else if (!response.success) {
                ToastHelper.showToastResource(context, R.string.redeem_failed)
            } else {
                // This writes to the same state the page's field shows, so the field empties.
                fieldValue.value = TextFieldValue(text = "")
                ToastHelper.showToastResource(context, R.string.redeem_success)
             // A context that is not a FragmentActivity skips the dialog but still gets the toast
             // and the refresh.
             if (response.isSubscribed && isNotSubscribed && context is FragmentActivity) {
                 val fragmentManager: FragmentManager = context.supportFragmentManager
                 val fragment = PremiumDialogFragment()
                 fragment.show(fragmentManager, "PremiumDialogFragment")
             }
                viewModel.userRepository.refresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showToastResource(context, R.string.redeem_failed)
        }
    }
}
