/*
 * Asks the repository about the given sku and reports the outcome by toast; a null result or one
 * without success shows the failure message. On success, the premium dialog is shown if the server
 * reports an active subscription while the signed-in local user is not marked subscribed. The
 * repository is refreshed after every successful check, subscribed or not, and exceptions are
 * printed and swallowed.
 */
package com.lorleto.prirelia.common.ui.settings

import com.lorleto.prirelia.common.R
import session.UserSession
import util.ToastUtils

class SubscriptionCheckJob(private val activity: AboutActivity, private val sku: String) {
    suspend fun run() {
        try {
            val result = activity.viewModel.repository.checkSubscription(sku)
            if (result != null) {
                if (result.success) {
                    ToastUtils.show(activity, R.string.subscription_check_successful)
                    if (result.isSubscribed) {
                        val user = UserSession.get(activity).currentUser()
                        if (user != null && !user.isSubscribed) {
                            val fm = activity.supportFragmentManager
                            PremiumDialogFragment().show(fm, "PremiumDialogFragment")
                        }
                    }
                    activity.viewModel.repository.refresh()
                } else {
                    ToastUtils.show(activity, R.string.subscription_check_failed)
                }
            } else {
                ToastUtils.show(activity, R.string.subscription_check_failed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
