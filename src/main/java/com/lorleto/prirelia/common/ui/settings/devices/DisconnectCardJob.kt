/*
 * Disconnects the given card link client on a rebind-required event, but only when the event
 * targets the repository's current device and the client is still registered for its book.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.BindState
import unnamed.CardLinkClient

class DisconnectCardJob(
    private val event: BindState,
    private val activity: CardDeviceActivity,
    private val connection: CardLinkClient?,
) {

    suspend fun run() {
        val state = event as BindState.RebindRequiredState
        if (state.deviceId != activity.viewModel.repository.currentDeviceId()) return

        val currentClient =
            activity.viewModel.repository.bookRepository.getClient(
                bookId = state.bookId,
            )

        // Only disconnect when this connection is still the one registered for the book.
        if (currentClient === connection) {
            // If both are null, the identity check passes and the safe call does nothing.
            connection?.disconnect()
        }
    }
}
