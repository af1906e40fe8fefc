package com.prirelia.ring.internal.ble

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

/*
 * Coordinates the BLE link lifecycle. Connect, disconnect, link callbacks, and
 * teardown are decided inside the link's domain; the closes and reports that follow
 * run afterwards. Generic over the platform Gatt and device types.
 */
internal class BleLinkCoordinator<Gatt : Any, Device : Any>(
    private val host: BleLinkHost<Gatt, Device>,
    private val radioWatch: RadioWatch,
    private val scannerIdle: () -> Boolean,
) {
    private val link = GattLinkRegistry<Gatt> { host.closeGatt(it) }
    private val connectingDevice = AtomicReference<Device?>(null)
    private val connectToken = AtomicReference(0uL)
    private val connectTokensByGeneration = LinkedHashMap<Int, ULong>()
    private var pendingTeardown: PendingTeardown? = null

    fun phase(): BleLinkPhase = link.phase()

    /** The platform gatt held by the link; null outside a live link. */
    fun gatt(): Gatt? = link.gatt()

    /** Generation of the current link. */
    fun generation(): Int = link.generation()

    fun isCurrentGeneration(generation: Int): Boolean = link.isCurrentGeneration(generation)

    fun <R> inDomain(body: () -> R): R = link.inDomain(body)

    fun startConnect(token: ULong, device: Device, beforeOpen: () -> Unit) {
        val hold = radioWatch.acquireWithHold()
        var openOutcome: OpenLinkOutcome? = null
        var failure: Throwable? = null
        // The hold and the radio watch are released before reporting or rethrowing.
        try {
            openOutcome = link.replaceLink(
                { resetLinkStateLocked("superseded by a new connect") },
                {
                    connectingDevice.set(device)
                    connectToken.set(token)
                    // The token is filed one past the current generation, so with generation 4 it
                    // lands under key 5, where a later callback carrying generation 5 can look it
                    // up.
                    rememberConnectTokenLocked(link.generation() + 1, token)
                    beforeOpen()
                },
                { resetLinkStateLocked(CONNECT_GATT_NULL_REASON) },
                { generation -> host.connectGatt(device, generation) },
            )
        } catch (e: Throwable) {
            failure = e
        } finally {
            // The hold is released on every path, including when replaceLink throws.
            hold.release()
        }
        releaseRadioWatchIfIdle()
        // If replaceLink threw, openOutcome stays null, so no connect-failed report is emitted and
        // the throwable is rethrown instead.
        if (openOutcome == OpenLinkOutcome.Rejected) {
            host.emitConnectFailed(token, CONNECT_GATT_NULL_REASON, true)
        }
        if (failure != null) {
            throw failure
        }
    }

    /** Token of the most recent connect. */
    fun connectToken(): ULong = connectToken.get()

    /**
     * Caller-initiated cancellation of an in-flight connect. Tears down only when a
     * connect is actually in flight and the device predicate accepts the in-flight
     * device (when one is known); otherwise leaves the existing connect untouched.
     * Returns the outcome synchronously.
     */
    fun cancelConnect(matchDevice: (Device) -> Boolean): CancelConnectOutcome {
        var closingGatt: Gatt? = null
        var teardown: Gatt? = null
        val outcome = link.inDomain {
            if (link.phase() != BleLinkPhase.Connecting) {
                return@inDomain CancelConnectOutcome.NothingInFlight
            }
            val inFlight = connectingDevice.get()
            if (inFlight != null && !matchDevice(inFlight)) {
                return@inDomain CancelConnectOutcome.DeviceMismatch
            }
            // The gatt is captured before teardown so the disconnect can be issued on it after
            // leaving the domain.
            closingGatt = link.gatt()
            val connectingToken = connectToken.get()
            teardown = teardownLocked("connect cancelled")
            // Every entry for the cancelled token is removed, so a late callback for its
            // generation finds no owner. A stale report is then skipped, and a disconnect report
            // falls back to the tokenless form.
            connectTokensByGeneration.entries.removeAll { (_, mapped) ->
                mapped == connectingToken
            }
            CancelConnectOutcome.Cancelled
        }
        // Disconnect, close and the radio-watch release happen outside the domain, and only when a
        // connect was actually torn down.
        if (outcome == CancelConnectOutcome.Cancelled) {
            closingGatt?.let(host::disconnectGatt)
            link.closeDetached(teardown)
            releaseRadioWatchIfIdle()
        }
        return outcome
    }

    /**
     * Request link-scoped disconnect. A nonzero commandId records a pending
     * confirmation that resolves only when the matching disconnect callback is
     * handled; zero requests best-effort cleanup. A watchdog is armed for the link's
     * generation; if it fires before the callback, onDisconnectWatchdogFired completes
     * the teardown.
     */
    fun startDisconnect(commandId: ULong) {
        var closingGatt: Gatt? = null
        val tornDown = link.inDomain {
            host.cancelDelayedDiscovery()
            connectingDevice.set(null)
            val current = link.gatt()
            // With no live gatt there is no disconnect callback to wait for, so teardown and close
            // happen at once.
            if (current == null) {
                // No live gatt yet: tear down and close the detached link.
                closingGatt = teardownLocked("disconnect requested while opening")
                true
            } else {
                link.setPhase(BleLinkPhase.Disconnecting)
                // A zero id records no pending confirmation.
                pendingTeardown = commandId.takeIf { it != 0uL }?.let {
                    PendingTeardown(it, link.generation())
                }
                // The watchdog carries this generation so onDisconnectWatchdogFired can reject an
                // expiry from an older link.
                host.armDisconnectWatchdog(link.generation())
                closingGatt = current
                false
            }
        }
        if (tornDown) {
            link.closeDetached(closingGatt)
            releaseRadioWatchIfIdle()
        } else {
            // Only disconnect is requested here. The close waits for the disconnect callback or
            // the watchdog.
            closingGatt?.let(host::disconnectGatt)
        }
    }

    /** Marks the link established and clears the in-flight connect target. */
    fun markEstablishedLocked() {
        link.setPhase(BleLinkPhase.Established)
        connectingDevice.set(null)
    }

    /**
     * Teardown happens now, inside the domain. The returned action closes, releases and then
     * reports, and the caller runs it after leaving the domain.
     */
    fun failConnectLocked(token: ULong, message: String, retryable: Boolean = true): () -> Unit {
        val closing = teardownLocked(message)
        return {
            link.closeDetached(closing)
            releaseRadioWatchIfIdle()
            host.emitConnectFailed(token, message, retryable)
        }
    }

    /**
     * All three branches return a deferred action that closes the detached link before any report
     * is emitted.
     */
    fun handleDisconnectLocked(callbackGeneration: Int, status: Int, generationKnown: Boolean = true): () -> Unit {
        host.cancelDelayedDiscovery()
        host.cancelDisconnectWatchdog()
        when (DisconnectPolicy.outcome(link.phase())) {
            DisconnectOutcome.Silent -> {
                // Intentional teardown: resolve the pending disconnect confirmation only
                // for the generation it was recorded for.
                val pending = pendingTeardown
                // Resolution needs a known generation, a phase still at Disconnecting, and a
                // pending record made for this callback's generation. Any other callback leaves
                // the id unresolved.
                val resolveDisconnect = generationKnown && link.phase() == BleLinkPhase.Disconnecting &&
                    pending != null && pending.generation == callbackGeneration
                val resolveId: ULong? = if (!resolveDisconnect) {
                    null
                } else {
                    pendingTeardown = null
                    pending?.teardownId
                }
                val closing = teardownLocked("session disconnected")
                return {
                    link.closeDetached(closing)
                    releaseRadioWatchIfIdle()
                    resolveId?.let(host::emitDisconnectConfirmed)
                }
            }
            DisconnectOutcome.ReportDisconnected -> {
                // The owner is read before teardown and may be null if the generation was never
                // filed or was evicted. In that case the report goes out without a token.
                val owner = connectTokensByGeneration[callbackGeneration]
                val closing = teardownLocked("session disconnected")
                return {
                    // Report only after the link is closed.
                    link.closeDetached(closing)
                    releaseRadioWatchIfIdle()
                    owner?.let { host.emitDisconnectedOnLink(it, "gatt status $status") }
                        ?: host.emitDisconnected("gatt status $status")
                }
            }
            DisconnectOutcome.ReportConnectFailed -> {
                // Name the token of the connect that failed.
                val token = connectToken.get()
                val closing = teardownLocked("connect failed")
                return {
                    link.closeDetached(closing)
                    releaseRadioWatchIfIdle()
                    host.emitConnectFailed(token, "GATT status $status", true)
                }
            }
        }
    }

    /** Detaches the live link and resets link state; callers must be inside inDomain. */
    fun teardownLocked(reason: String): Gatt? =
        link.detach { resetLinkStateLocked(reason) }

    private fun resetLinkStateLocked(reason: String) {
        host.cancelDisconnectWatchdog()
        host.cancelDelayedDiscovery()
        connectingDevice.set(null)
        pendingTeardown = null
        host.resetLinkResources(reason)
    }

    /** Releases the radio watch only when scanner and link are both idle. */
    fun releaseRadioWatchIfIdle() {
        radioWatch.releaseIfIdle { scannerIdle() && link.gatt() == null }
    }

    /**
     * Gatt-callback gate: runs block through the link's callback check for the given
     * generation and gatt, then runs the action it returned outside the domain.
     * Returns whether the link accepted the callback.
     */
    fun onLifecycleCallback(generation: Int, source: Gatt, block: () -> (() -> Unit)?): Boolean {
        var deferred: (() -> Unit)? = null
        // deferred is set only if onCallback runs block. It is invoked after onCallback returns,
        // outside the domain.
        val live = link.onCallback(generation, source) { deferred = block() }
        deferred?.let { it.invoke() }
        return live
    }

    /**
     * Disconnect watchdog expiry: re-validate that the expired generation is still the
     * live link and is mid-disconnect before forcing completion, so a late watchdog
     * does not tear down an established link or a newer connection.
     */
    fun onDisconnectWatchdogFired(generation: Int) {
        val deferred = link.inDomain {
            if (link.phase() != BleLinkPhase.Disconnecting || !link.isCurrentGeneration(generation)) {
                null
            } else {
                val closing = teardownLocked("disconnect callback timed out")
                return@inDomain {
                    link.closeDetached(closing)
                    releaseRadioWatchIfIdle()
                }
            }
        }
        deferred?.invoke()
    }

    /** Radio loss: tears down the link and closes the detached gatt. */
    fun teardownForRadioLoss(reason: String) {
        // This teardown emits no report and does not release the radio watch.
        val closing = link.inDomain { teardownLocked(reason) }
        link.closeDetached(closing)
    }

    /**
     * Dispatches a lifecycle callback; when the link rejects it and
     * shouldReportStaleDisconnect agrees, reports the disconnect against the token
     * recorded for the callback's generation.
     */
    fun onLifecycleCallbackOrReportDisconnect(
        generation: Int,
        source: Gatt,
        status: Int,
        newState: Int,
        reason: String,
        block: () -> (() -> Unit)?,
    ) {
        // A stale disconnect is reported only when the link rejected the callback.
        if (!onLifecycleCallback(generation, source, block) && shouldReportStaleDisconnect(status, newState)) {
            reportDisconnectedForGeneration(generation, reason)
        }
    }

    private fun rememberConnectTokenLocked(generation: Int, token: ULong) {
        // A token maps to at most one generation, so a reused token drops its older entry first.
        connectTokensByGeneration.entries.removeAll { it.value == token }
        connectTokensByGeneration[generation] = token
        // The map keeps insertion order, so eviction drops the earliest-filed generation first; a
        // ninth entry pushes out the first of eight.
        while (connectTokensByGeneration.size > CALLBACK_TOKEN_HISTORY_LIMIT) {
            connectTokensByGeneration.remove(connectTokensByGeneration.entries.first().key)
        }
    }

    private fun reportDisconnectedForGeneration(generation: Int, reason: String) {
        // The LinkedHashMap is not synchronized, so it is read inside the domain.
        val token = link.inDomain {
            connectTokensByGeneration[generation]
        }
        token?.let { host.emitDisconnectedOnLink(it, reason) }
    }

    companion object {
        const val CONNECT_GATT_NULL_REASON = "connectGatt returned null"
        private const val CALLBACK_TOKEN_HISTORY_LIMIT = 8
    }
}
