/*
 * Shows a checking toast, fetches update info and stores its version in versionState, which also
 * restyles the premium button through the running collector. If that does not yield a newer
 * version, a warning toast follows; exceptions are only printed.
 */
package com.lorleto.prirelia.common.ui.settings

import com.lorleto.prirelia.common.R
import kotlinx.coroutines.flow.first
import update.UpdateChecker
import util.ToastUtils

class PremiumCheckJob(private val activity: AboutActivity) {
    suspend fun run() {
        try {
            ToastUtils.show(activity, activity.getString(R.string.checking_premium_level))
            val version = UpdateChecker.fetchUpdateInfo(activity)?.version
            activity.versionState.value = version

            // first() starts a new collection, which replays the value just stored. A null fetch
            // result, or an installed code at or above the published one, gives false.
            val premiumPassed = activity.versionFlow.first()
            if (!premiumPassed) {
                ToastUtils.show(
                    activity,
                    activity.getString(R.string.no_premium_privilege_warning)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
