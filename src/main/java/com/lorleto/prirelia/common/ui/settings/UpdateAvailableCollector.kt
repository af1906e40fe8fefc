/*
 * Turns each offered app version into a Boolean that says whether it is newer than the installed
 * build.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.pm.PackageManager
import kotlinx.coroutines.flow.FlowCollector
import model.AppVersion

class UpdateAvailableCollector(
    private val downstream: FlowCollector<Boolean>,
    private val activity: AboutActivity,
) : FlowCollector<AppVersion?> {

    // Emits true when the offered version code is newer than the installed one
    override suspend fun emit(value: AppVersion?) {
        val versionCode = value?.versionCode
        val updateAvailable = if (versionCode != null) {
            // If the package lookup fails, -1 is used, so any non-negative offered code counts as
            // newer. For example, offered 42 against installed 41 gives true, and offered 41
            // against installed 41 gives false.
            val installedVersionCode = try {
                activity.packageManager
                    .getPackageInfo(activity.packageName, 0)
                    .longVersionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }
            versionCode > installedVersionCode
        } else {
            // A null version or a null versionCode always gives false.
            false
        }
        downstream.emit(updateAvailable)
    }
}
