/*
 * Suspends while the activity's card binder selects the given account id.
 */
package com.lorleto.prirelia.common.ui.settings.devices

internal class ConnectDeviceJob(
    private val activity: CardScanActivity,
    private val accountId: String,
) {

    suspend fun execute() {
        activity.cardDeviceManagerHolder.selectAccount(accountId)
    }
}
