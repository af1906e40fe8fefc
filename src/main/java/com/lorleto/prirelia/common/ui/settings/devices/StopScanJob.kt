/*
 * Suspends while the card policy stops the card scan.
 */
package com.lorleto.prirelia.common.ui.settings.devices

internal class StopScanJob(private val activity: CardScanActivity) {

    suspend fun execute() {
        activity.cardDeviceManagerHolder.cardPolicy.stopScan()
    }
}
