/*
 * Runs a manual update check: it shows a checking toast, stores the fetched version and shows a
 * second toast only when no update is found.
 */
package com.lorleto.prirelia.common.ui.settings

import update.VersionChecker
import utils.ToastHelper
import kotlinx.coroutines.flow.first
import com.lorleto.prirelia.R

internal suspend fun AboutActivity.refreshStatus() {
    try {
        ToastHelper.show(
            this,
            getString(R.string.about_msg_checking_for_updates)
        )
        // A failed or empty check stores null.
        versionState.value = VersionChecker.check(this)?.version
        // Only the first value from the flow is read, once the new state is set.
        val updateAvailable = versionFlow.first()
        if (!updateAvailable) {
            ToastHelper.show(
                this,
                getString(R.string.about_msg_no_updates)
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
