/*
 * Runs ForegroundState authorization. On success it passes the gson-serialized result to the view
 * model as a WeChat verification and then refreshes user info. Any failure except cancellation is
 * printed and shown as a toast.
 */
package unnamed

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity
import java.util.concurrent.CancellationException

private suspend fun bindWechatCoroutine(activity: AccountDetailsActivity) {
        try {
            ForegroundState.authorize(activity) { resultPayload ->
                val stringPayload = gson.toJson(resultPayload)
                activity.viewModel.verifyEmailCode(stringPayload, AuthType.WeChat)
                activity.viewModel.fetchUserInfo()
            }
        } catch (exception: Exception) {
            // Rethrown so that cancelling the coroutine still stops it instead of showing a toast.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            ToastUtils.showToastOrDefault(activity, exception.message)
        }

    }
