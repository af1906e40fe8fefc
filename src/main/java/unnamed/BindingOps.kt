/*
 * Maps a card status report to a BindingState and runs the suspend steps around binding:
 * connecting, retrying, unbinding and notifying. Each function gets its side effects as lambdas
 * and only fixes their order and the conditions between them.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * A blank id, a missing or non-card device, or a trimmed sn mismatch gives Unavailable. A bound
 * device with a blank owner uid, or a null bound flag, is also Unavailable.
 */
fun checkBinding(device: CardStatusDevice?, serverUid: String, wifiSn: String): BindingState {
    if (serverUid.isBlank() || wifiSn.isBlank() || device == null || device.deviceType != "card") return BindingState.Unavailable
    if (device.sn?.trim() != wifiSn.trim()) return BindingState.Unavailable
    return when (device.bound) {
        false -> BindingState.Unbound
        true -> {
            val ownerUid = device.owner?.uid
            if (ownerUid.isNullOrBlank()) BindingState.Unavailable
            else if (ownerUid == serverUid) BindingState.OwnedBySelf
            else BindingState.OwnedByOther
        }
        null -> BindingState.Unavailable
    }
}

suspend fun runWithFallback(fallbackMode: Boolean, onSystemBarsFallback: () -> Unit, linkAll: suspend () -> Unit, keepAlive: suspend () -> Unit) { if (fallbackMode) { onSystemBarsFallback(); return }; linkAll(); keepAlive() }

/**
 * isEligible is checked again after the suspending readDeviceInfo. The client's address and the
 * reported address must both match address, and the reported id must match deviceId.
 */
suspend fun awaitConnected(address: String, deviceId: String, prepare: suspend () -> Unit, client: () -> CardLinkClient?, isEligible: () -> Boolean): CardLinkClient? {
    prepare()
    if (!isEligible()) return null
    val card = client() ?: return null
    val (info) = card.readDeviceInfo()
    // The client is only handed out while still wanted and connected to the expected device.
    return if (isEligible() && card.isActive() && card.link().connectionState.value == LinkState.Connected &&
        sameDeviceAddress(card.address(), address) && sameDeviceAddress(info.address, address) && info.id == deviceId
    ) card else null
}

/**
 * Unbound and OwnedByOther go straight to alias; only OwnedBySelf needs unbind to succeed first.
 */
@Throws(MessageException::class)
suspend fun unbindIfOwned(previous: BindingState, unbind: suspend () -> Boolean, alias: suspend () -> Unit) { if (previous == BindingState.Unavailable) throw MessageException("binding check failed", 0); if (previous == BindingState.OwnedBySelf && !unbind()) throw MessageException("server unbind failed", 0); alias() }

/**
 * Example: four Retry results wait 1 s, 3 s and 8 s, then the fourth Retry is returned because
 * attempt equals delays.size.
 */
suspend fun retryWithBackoff(isEligible: () -> Boolean, openLink: suspend () -> SyncResult, delayMs: suspend (Long) -> Unit): SyncResult? { val delays = listOf(1_000L, 3_000L, 8_000L); var attempt = 0; while (true) { if (!isEligible()) return null; val result = openLink(); if (!isEligible()) return null; if (result != SyncResult.Retry || attempt == delays.size) return result; delayMs(delays[attempt++]) } }
suspend fun retryThreeTimes(
    isEligible: () -> Boolean,
    canAttempt: () -> Boolean,
    execute: suspend () -> Unit,
    delayMs: suspend (Long) -> Unit
) {
    var attempts = 0
    while (isEligible() && attempts < 3) {
        // Waiting on canAttempt does not use up one of the three attempts.
        if (!canAttempt()) { delayMs(1_000L); continue }
        attempts++
        try { execute(); return } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) { delayMs(3_000L) }
    }
}
@Throws(MessageException::class)
suspend fun unbindAndNotify(requestBindingCheck: suspend (Boolean, Boolean) -> Unit, force: Boolean, unbindUser: suspend () -> Boolean,
    stopGateway: () -> Unit, disconnect: suspend () -> Unit) {
    // The gateway is stopped again after disconnect. A failed unbind throws before disconnect and
    // the binding check.
    stopGateway(); if (!unbindUser()) throw MessageException("server unbind failed", 0); disconnect(); stopGateway(); requestBindingCheck(force, true) }
