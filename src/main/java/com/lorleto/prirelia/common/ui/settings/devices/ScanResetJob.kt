/*
 * When the hardware feature is enabled, prepares the adapter, clears the account list and starts a
 * filtered card scan; otherwise it does nothing.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.CardScanFilter
import unnamed.HardwareEntryAccess

internal class ScanResetJob(private val activity: CardScanActivity) {

    suspend fun execute() {
        activity.cardDeviceManagerHolder.run {
            if (HardwareEntryAccess.instance.computeEnabled(application)) {
                prepareAdapter()
                accounts.set(null, emptyList())
                cardPolicy.scanWithFilter(CardScanFilter(15))
            }
        }
    }
}
