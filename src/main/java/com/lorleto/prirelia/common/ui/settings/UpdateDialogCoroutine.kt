/*
 * Runs a version check and, if it returns a version, passes that version to
 * VersionChecker.showUpdate. Otherwise it does nothing.
 */
package com.lorleto.prirelia.common.ui.settings

import update.VersionChecker

internal suspend fun AboutActivity.showUpdateDialog() {
    val checkResult = VersionChecker.check(this@AboutActivity)
    checkResult
        ?.version
        ?.let { version ->
            VersionChecker.showUpdate(
                this@AboutActivity,
                version,
                supportFragmentManager,
            )
        }
}
