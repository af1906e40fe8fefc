/*
 * Requests authorization from the view model's repository for the device named by a
 * rebind-required bind event.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.BindState

class ConnectCardJob(
    private val activity: CardDeviceActivity,
    private val event: BindState,
) {

    suspend fun run() {
        val repository = activity.viewModel.repository
        // Any other BindState subtype throws ClassCastException here.
        val state = event as BindState.RebindRequiredState
        repository.requestAuth(
            mac = state.mac,
            userId = state.bookId,
            deviceId = state.deviceId,
        )
    }
}
