package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * BLE reconnect orchestration with per-device backoff.
 *
 * Once [reconnectLoop] sees all target devices connected, it stays inside the
 * loop waiting for a connection-state change. Disconnected devices are
 * serialized through backoff-aware reconnect attempts.
 *
 * SDK side-effect lambdas, the pending-device query, radio-readiness check and
 * clock are injected.
 *
 * Failures are logged only as [describeThrowable] summaries.
 */
class DeviceReconnector(
    val backoff: ConnectionBackoffStore,
    /** Returns the subset of the given ids that is not currently connected. */
    val connectedFilter: ConnectedDeviceFilter,
    val stateFlowProvider: StateFlowProvider,
    val deviceEvents: CollectableFlow<String>,
    /** SDK release + reconnect for a device. */
    val reconnectAction: DeviceReconnectAction,
    /** SDK direct reconnect. */
    val directConnectAction: DirectConnectAction,
    /** Whether the radio is ready to run SDK reconnect/connect calls. */
    val radioReady: RingConnectedCheck,
    val radioReadyFlow: CollectableFlow<Boolean>,
    /** Whether a foreground connection is currently active. */
    val foregroundActive: ForegroundCheck,
    /** Foreground activity flow; wakes deferred background retries. */
    val foregroundFlow: CollectableFlow<Boolean>,
    val isPrimaryPredicate: SetContainsReference,
    val isSecondaryPredicate: StringDelegateFunctionRef,
    /** Current time in ms. */
    val clock: () -> Long,
    val logger: Logger7,
) {

    fun isDeviceActive(deviceId: String): Boolean {
        return isPrimaryPredicate(deviceId) || isSecondaryPredicate(deviceId)
    }

    /**
     * One direct reconnect attempt for [deviceId]. On failure, advances that
     * device's backoff; once it is connected, clears it.
     */
    suspend fun reconnectDirect(deviceId: String) {
        // The generation is read before the attempt so that a reset made while the call runs can
        // be told apart and the failure dropped.
        val attemptGeneration = synchronized(backoff.lock) { backoff.state(deviceId).generation }
        logger("direct reconnect attempt: deviceId=$deviceId, failures=${backoff.failures(deviceId)}")
        runCatching {
            directConnectAction(deviceId)
        }.onFailure {
            // This is rethrown so that runCatching does not swallow cancellation of the loop.
            if (it is CancellationException) {
                throw it
            }
            logger("direct reconnect call failed: deviceId=$deviceId, error=${describeThrowable(it)}")
        }
        // The filter returns ids that are not connected, so an empty result means the attempt
        // connected and the backoff is cleared.
        if (connectedFilter(listOf(deviceId)).isEmpty()) {
            backoff.reset(deviceId)
            return
        }
        // A failure while the radio is not ready does not count against the device.
        if (!radioReady()) {
            logger("direct reconnect failure ignored because radio is not ready: deviceId=$deviceId")
            backoff.reset(deviceId)
            return
        }
        val failedAt = clock()
        val delayMs = synchronized(backoff.lock) {
            val state = backoff.state(deviceId)
            // A reset since the attempt started bumps the generation; such a failure is not counted.
            if (state.generation != attemptGeneration) {
                null
            } else {
                // Attempts stop at one past the delay table, so the fallback index is reached but
                // never passed. With three configured delays, the fourth and later failures use
                // 300_000 ms.
                state.attempts = (state.attempts + 1).coerceAtMost(backoff.backoffDelaysMs.size + 1)
                val delay = backoff.backoffDelaysMs.getOrNull(state.attempts - 1) ?: 300_000L
                state.nextAt = failedAt + delay
                delay
            }
        }
        if (delayMs == null) {
            logger("direct reconnect failure ignored because backoff was reset: deviceId=$deviceId")
            return
        }
        val slowRetry = backoff.failures(deviceId) > 3
        logger("direct reconnect failed: deviceId=$deviceId, retryInMs=$delayMs, failures=${backoff.failures(deviceId)}, slowRetry=$slowRetry")
    }

    /**
     * Backoff-aware reconnect loop over [targets]:
     * - devices that became pending since the last pass get their backoff reset.
     * - pending → for each due device, release+reconnect once, then a direct
     *   reconnect; afterwards wait until the earliest backoff expires.
     * - once all targets are connected, wait for a state change instead of
     *   exiting.
     *
     * The loop exits only when the coroutine is cancelled.
     */
    suspend fun reconnectLoop(targets: ArrayList<String>) {
        val targetIds = targets
        var previousConnected = emptySet<String>()
        val reconnectAttempted = linkedSetOf<String>()
        // This starts true so that the first pass with a ready radio does not reset every backoff.
        var radioWasReady = true
        logger("reconnect loop started: targets=$targets")
        while (coroutineContext.isActive) {
            // This holds the pending target ids, those the filter reports as not connected.
            val connected = connectedFilter(targetIds)
            val currentConnected = connected.toSet()
            (currentConnected - previousConnected).forEach { backoff.reset(it) }
            // Release+reconnect runs once per pending spell. Dropping ids that reconnected lets a
            // later disconnect trigger it again.
            reconnectAttempted.retainAll(currentConnected)
            if (connected.isEmpty()) {
                logger("all target devices connected; waiting for state change")
                stateFlowProvider(targetIds).first {
                    // Any state change wakes the outer loop.
                    true
                }
            } else {
                val radioIsReady = radioReady()
                // Only a not-ready to ready transition resets all target backoffs, because
                // failures during the outage were not counted.
                if (radioIsReady && !radioWasReady) {
                    logger("radio became ready; resetting backoff")
                    targetIds.forEach { backoff.reset(it) }
                }
                if (radioIsReady) {
                    // When a foreground connection is active and no pending device is active,
                    // nothing is retried. The wait ends when the foreground is released, on a
                    // device event, or when another device becomes pending.
                    if (foregroundActive() && connected.none { isDeviceActive(it) }) {
                        logger("foreground connection active; deferring background retries: pending=$connected")
                        val foregroundInactive = ForegroundReleaseFlow(TrueFilterFlow(foregroundFlow))
                        val stateEvents = stateFlowProvider(targetIds)
                        val connectedUpdates = ConnectedStateFlow(stateEvents, currentConnected)
                        merge(foregroundInactive, DeviceEventFlow(deviceEvents), NewPendingFlow(connectedUpdates, currentConnected)).first()
                    } else {
                        val nextWakeAt = clock()
                        val due = connected.filter {
                            synchronized(backoff.lock) {
                                // A device with no backoff entry counts as due at once (nextAt 0).
                                nextWakeAt >= (backoff.states[ConnectionBackoffStore.keyOf(it)]?.nextAt ?: 0L)
                            }
                        }
                        for (deviceId in due) {
                            if (foregroundActive() && !isDeviceActive(deviceId)) {
                                logger("background retry deferred while foreground connection active: deviceId=$deviceId")
                                continue
                            }
                            // The device is marked only on success, so a failed release is retried
                            // on the next due pass.
                            if (deviceId !in reconnectAttempted) {
                                runCatching { reconnectAction(deviceId) }
                                    .onSuccess { reconnectAttempted.add(deviceId) }
                                    .onFailure {
                                        // This is rethrown so that cancellation still stops the
                                        // loop.
                                        if (it is CancellationException) {
                                            throw it
                                        }
                                        logger("reconnect release failed: deviceId=$deviceId, error=${describeThrowable(it)}")
                                    }
                            }
                            reconnectDirect(deviceId)
                        }
                        val stillPending = connectedFilter(connected)
                        if (stillPending.isNotEmpty()) {
                            val foreground = foregroundActive()
                            // In foreground, only active devices' backoffs decide how long to
                            // wait.
                            val waitFor = if (foreground) stillPending.filter { isDeviceActive(it) } else stillPending
                            if (waitFor.isNotEmpty()) {
                                val earliestNextAt = synchronized(backoff.lock) {
                                    waitFor.minOfOrNull { backoff.states[ConnectionBackoffStore.keyOf(it)]?.nextAt ?: 0L }
                                }
                                if (earliestNextAt != null) {
                                    val wait = earliestNextAt - clock()
                                    // A deadline that has already passed skips the wait and loops
                                    // again at once.
                                    if (wait > 0L) {
                                        waitBackoff(targetIds, stillPending.toSet(), wait, foreground)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    logger("radio not ready; waiting for bluetooth or user request: pending=$connected")
                    merge(MappedStringFlow2(BooleanTrueFilterFlow(radioReadyFlow)), UserRequestFlow(deviceEvents)).first()
                }
                // This is recorded after any wait, so a ready transition is detected on the next
                // pass.
                radioWasReady = radioIsReady
            }
            previousConnected = currentConnected
        }
        logger("reconnect loop stopped: targets=$targetIds")
    }

    suspend fun waitBackoff(targetIds: List<String>, currentConnected: Set<String>, waitMs: Long, foreground: Boolean) {
        // A timeout yields null, which is logged as "timeout".
        val reason = withTimeoutOrNull(waitMs) {
            BackoffWaitBlock(
                foreground,
                this@DeviceReconnector,
                targetIds,
                currentConnected,
            ).invoke()
        }
        logger("backoff wait finished: waitMs=$waitMs, reason=${reason ?: "timeout"}")
    }

    companion object {
        /** Compact failure summary: simple class name and message. */
        fun describeThrowable(error: Throwable): String = "${error::class.java.simpleName}: ${error.message}"
    }
}
