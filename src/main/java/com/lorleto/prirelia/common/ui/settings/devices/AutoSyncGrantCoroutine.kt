/*
 * Suspending callback that requests the Wi-Fi permission through the activity and returns the
 * request's Boolean result.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.WifiPermissionRequest

internal class AutoSyncGrantCoroutine(
    private val activity: DeviceDebugInfoActivity,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return WifiPermissionRequest.requestPermission(activity)
    }
}
