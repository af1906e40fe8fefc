/*
 * Collects versionFlow and restyles the premium button for each newer-version flag, starting with
 * false from the initial null version.
 */
package com.lorleto.prirelia.common.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class InitialLoadJob(private val activity: AboutActivity, private val scope: CoroutineScope) {
    suspend fun run() {
        activity.versionFlow.collectLatest { newVersionAvailable ->
            VersionStyleJob(activity, scope).run(newVersionAvailable)
        }
    }
}
