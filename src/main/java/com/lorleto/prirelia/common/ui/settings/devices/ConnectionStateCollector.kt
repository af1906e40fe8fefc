/*
 * Records each connection state in the shared scan state and opens the device screen when
 * connected and ready, with no rebind pending and no earlier navigation.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.ConnectionState5
import unnamed.Emitter
import unnamed.ScanAction

internal class ConnectionStateCollector(private val activity: CardScanActivity) : Emitter<ConnectionState5> {

    override suspend fun emit(value: ConnectionState5) {
        val state = activity.scanState
        state.connected = value == ConnectionState5.Connected
        val action = if (!state.navigated && !state.rebinding && state.connected && state.ready) {
            // Set before navigating, so later emissions to either collector see it and wait.
            state.navigated = true
            ScanAction.OpenDetail
        } else {
            ScanAction.Wait
        }

        if (action == ScanAction.OpenDetail) {
            CardScanActivity.launchCardDevice(activity)
        }
    }
}
