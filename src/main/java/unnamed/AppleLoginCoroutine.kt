/*
 * Signs in with an Apple authorization by serializing the credential to JSON with the shared Gson
 * and verifying it through the view model as an Apple login. User info is fetched only after
 * verification returns, and any exception is printed and its message shown as a toast.
 */
package unnamed

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity

class AppleLoginCoroutine(
    private val credential: AppleAuthorization,
    private val activity: AccountDetailsActivity
) {
    suspend operator fun invoke() {
        try {
            val encodedCredential = ApiRequests.gson.toJson(credential)
            activity.getViewModel()
                .verifyEmailCode(encodedCredential, LoginType.Apple)
            activity.getViewModel()
                .fetchUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToastOrDefault(activity, e.message)
        }
    }
}
