/*
 * Does nothing except call the activity's startDeviceRingRecording.
 */
package com.lorleto.prirelia.common.ui.main

internal suspend fun refreshCoroutine(activity: MainActivity) {
    activity.startDeviceRingRecording()
}
