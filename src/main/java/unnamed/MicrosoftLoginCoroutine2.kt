/*
 * Serializes the login payload, submits it for email-code verification under the Microsoft
 * provider, then fetches user info. Any exception is printed and shown as a toast.
 */
package unnamed

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity

suspend fun microsoftLogin(loginFlow: AppleAuthorization, activity: AccountDetailsActivity) {
    try {
        val gson = ApiRequests.gson

        val body = gson
            .serialize(loginFlow)

        val page = AccountDetailsActivity.defaultTabIndex

        activity.viewModel.verifyEmailCode(body, LoginProvider.Microsoft)
        activity.viewModel.fetchUserInfo()
    } catch (e: Exception) {
        e.printStackTrace()
        ToastHelper.showToastOrDefault(activity, e.message)
    }
}
