/*
 * Turns one published AppVersion into a flag and forwards it downstream, comparing its versionCode
 * with the installed package's long version code.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.pm.PackageManager
import kotlinx.coroutines.flow.FlowCollector
import model.AppVersion

class VersionFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val activity: AboutActivity,
) : FlowCollector<AppVersion?> {
    override suspend fun emit(value: AppVersion?) {
        val versionCode = value?.versionCode
        // True when the published version code is newer than the installed one
        val newState = if (versionCode != null) {
            // If the package lookup fails, -1 is used as the installed code, so any non-negative
            // published code counts as newer. For example, published 42 against installed 41 gives
            // true, and against installed 42 gives false.
            val installedVersionCode = try {
                activity.packageManager.getPackageInfo(
                    activity.packageName,
                    0
                ).longVersionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }
            versionCode > installedVersionCode
        } else {
            false
        }
        collector.emit(newState)
    }
}
