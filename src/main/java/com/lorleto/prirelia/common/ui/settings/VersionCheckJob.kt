/*
 * Fetches update info and, when it carries a version, hands it to UpdateChecker.checkVersion with
 * the activity's fragment manager. A null result does nothing, and exceptions propagate to the
 * launching coroutine.
 */
package com.lorleto.prirelia.common.ui.settings

import update.UpdateChecker

class VersionCheckJob(private val activity: AboutActivity) {
    suspend fun run() {
        UpdateChecker.fetchUpdateInfo(activity)?.version?.let { version ->
            UpdateChecker.checkVersion(
                activity,
                version,
                activity.supportFragmentManager
            )
        }
    }
}
