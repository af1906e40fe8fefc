/*
 * Hands the device id to the rating prompt handler, passing false.
 */
package com.lorleto.prirelia.common.ui.main

internal suspend fun delayedSyncCoroutine(activity: MainActivity, deviceId: String, amount: Long) {
    MainActivity.handleRatingPrompt(activity, deviceId, false)
}
