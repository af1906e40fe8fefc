/*
 * Handles a card that failed to become ready. It reads the card's current state, binds the card
 * through the holder, logs firmware info, starts a reconnect in the holder's coroutine scope, then
 * syncs the card's state. Either refresh check, or a failed bind, ends the handler before anything
 * is launched.
 */
package unnamed

import timber.log.Timber
import kotlinx.coroutines.launch

class CardFailureCheck {
    suspend fun onReadyFailure(deviceId: Int, card: CardLinkClient, store: CardDeviceManagerHolder) {
        val event = card.queryState().value
        if (store.needsRefresh(card, deviceId)) return
        if (!store.bindCard(card, event, deviceId)) return
        if (store.needsRefresh(card, deviceId)) return

        runCatching { card.readFirmwareInfo() }.onSuccess { info ->
            Timber.tag("CardDevice").d(
                "connected firmware software=${info.software} hardware=${info.hardware}"
            )
        }

        store.launch {
            CardReconnectCoroutine(deviceId, card, store).run()
        }

        // Any failure of the final sync is caught by runCatching and dropped.
        runCatching { card.syncState() }
    }

    class CardReconnectCoroutine(
        private val deviceId: Int,
        private val card: CardLinkClient,
        private val store: CardDeviceManagerHolder
    ) {
        suspend fun run() {
            store.connectCard(card, deviceId)
        }
    }
}
