/*
 * Sends a redeem code through the view model's repository and reports the outcome with short
 * toasts. On success it may open the premium dialog and then refreshes the user. Every failure
 * path ends in the same failure toast.
 */
package com.lorleto.prirelia.common.ui.settings

import ui.PremiumDialogFragment
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import store.UserStore
import model.UserSubscription
import com.lorleto.prirelia.R

/**
 * A null response, success=false and a failed request all show the failure toast.
 */
internal suspend fun AboutActivity.redeemCode(code: String) {
    try {
        val redeemResponse = viewModel.repository.redeemCode(code)
        if (redeemResponse != null) {
            if (redeemResponse.success) {
                Toast.makeText(this, R.string.about_msg_redeem_code_success, Toast.LENGTH_SHORT)
                    .show()
                // The dialog check needs both flags: the response says subscribed, and the locally
                // stored subscription exists and still reads unsubscribed.
                if (redeemResponse.isSubscribed) {
                    val userSubscription: UserSubscription? = UserStore.get(this).subscription()
                    if (userSubscription != null && !userSubscription.isSubscribed) {
                        PremiumDialogFragment().show(
                            supportFragmentManager, "PremiumDialogFragment"
                        )
                    }
                }
                // This runs only on success, after the toast and any dialog. An exception here
                // still lands in the catch and shows the failure toast after the success toast.
                viewModel.repository.refreshUser()
            } else {
                Toast.makeText(this, R.string.about_msg_redeem_code_failed, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(this, R.string.about_msg_redeem_code_failed, Toast.LENGTH_SHORT)
                .show()
        }
    } catch (e: Exception) {
        // Rethrowing keeps coroutine cancellation from being reported as a failed redeem.
        if (e is CancellationException) throw e
        e.printStackTrace()
        Toast.makeText(this, R.string.about_msg_redeem_code_failed, Toast.LENGTH_SHORT).show()
    }
}
