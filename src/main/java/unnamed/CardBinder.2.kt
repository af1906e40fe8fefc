package unnamed

import android.app.Application
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.ConnectionState

class CardBinder : CoroutineScope {
    @Volatile
    var generation: Int = 0

    /** Set when the last radio notice reported the adapter as unavailable */
    var active: Boolean = false

    override val scope: CoroutineScope = ScopeFactory.create()

    lateinit var bookRepository: BookState

    lateinit var store: CardStateRepository

    lateinit var tokenStore: CardFileRepository

    lateinit var deviceStore: CardFileSyncService

    /** Application context */
    lateinit var application: Application

    lateinit var sequence: AtomicLong

    lateinit var coroutineScope: c5m

    lateinit var bookRepository2: CardBoundBookStore

    lateinit var bookOps: SessionGate2

    lateinit var cardPolicy: SyncRetryManager

    lateinit var adapterReady: JobScope<Boolean>

    lateinit var cardSettings: ContentLoader

    lateinit var accounts: JobScope<String?>

    lateinit var defaultContext: kkq<Boolean>

    lateinit var bindChannel: JobScope<Map<String, CardLinkAuthorization>>

    /**
     * Active card links.
     *
     * key: normalized MAC
     * value: card link authorization
     */
    lateinit var activeSessions: JobScope<Map<String, CardLinkAuthorization>>

    lateinit var errorFlow: kkq<UserMessage?>

    lateinit var clock: Channel3

    lateinit var eventChannel: AudioEventFlow

    lateinit var boundMacs: JobScope<Set<String>?>

    lateinit var bluetoothAvailable: kkq<Boolean>

    lateinit var activeKeys: ConcurrentHashMap.KeySetView<String, Boolean>

    lateinit var pendingKeys: ConcurrentHashMap.KeySetView<String, Boolean>

    /**
     * Reconciles active links with radio state and paired references.
     */
    private suspend fun syncConnections(notice: CardRadioNotice) {
        val view = pendingKeys
        // Only notices that report the adapter unavailable or a restore are reconciled; any other
        // notice leaves links and pending keys untouched.
        if (!notice.unavailable && !notice.restore) {
            return
        }

        val id = currentBookId()
        val bound = if (id == null) CardBoundBook() else bookRepository2.loadBoundBook(id)
        // The bound-book load suspends, so the current book can change meanwhile; if it did, stop
        // rather than reconcile devices against a book that is no longer current.
        if (currentBookId() != id) {
            return
        }

        val unavailable = notice.unavailable
        val droppedSet = notice.droppedMacs.map(::normalizeMacOrUpper).toSet()

        // Snapshot active links
        val devices = bound.devices
            .map { device ->
                val mac = normalizeMacOrUpper(device.mac)
                val link = bookRepository.links().flow.value[mac]

                BluetoothCardState(
                    mac = device.mac,
                    isConnected = if (unavailable) {
                        // While unavailable, a device counts as connected only if the notice lists
                        // its MAC as dropped, because the live link state may already be gone.
                        mac in droppedSet
                    } else {
                        link != null && link.isLinkActive()
                    },
                    autoReconnectSuspended = device.autoReconnectSuspended,
                    silentReconnectPending = mac in view
                )
            }

        val nothingToDo = !unavailable &&
            !notice.restore &&
            !active

        val step = when {
            unavailable -> CardBluetoothRecoveryStep(
                actions = devices.mapNotNull { device ->
                    if (!device.isConnected) {
                        null
                    } else {
                        device.mac to if (device.autoReconnectSuspended) {
                            ReconnectAction.DisconnectOnly
                        } else {
                            ReconnectAction.DisconnectAndScheduleReconnect
                        }
                    }
                },
                observedUnavailable = true
            )

            nothingToDo -> CardBluetoothRecoveryStep(
                actions = emptyList(),
                observedUnavailable = false
            )

            else -> CardBluetoothRecoveryStep(
                actions = devices.mapNotNull { device ->
                    if (device.autoReconnectSuspended || device.isConnected) {
                        null
                    } else {
                        device.mac to if (device.silentReconnectPending) {
                            ReconnectAction.ReattachScan
                        } else {
                            ReconnectAction.ScheduleReconnect
                        }
                    }
                },

                observedUnavailable = false
            )
        }

        // Remembers whether this notice observed the adapter as unavailable, for the next notice.
        active = step.observedUnavailable
        step.actions.forEach { (mac, action) ->
            val s = normalizeMac(mac) ?: return@forEach
            when (action) {
                ReconnectAction.ReattachScan -> {
                    // A device is marked pending for a silent reattach only when the current book
                    // has a matching item.
                    if (bookOps.hasMatchingItem(id, s)) {
                        view.add(s)
                    }
                }

                ReconnectAction.ScheduleReconnect -> {
                    view.remove(s)
                }

                ReconnectAction.DisconnectOnly -> {
                    view.remove(s)
                    prepareAdapter()
                    cardPolicy.tryReconnect(s)
                }

                ReconnectAction.DisconnectAndScheduleReconnect -> {
                    view.remove(s)
                    prepareAdapter()
                    cardPolicy.tryReconnect(s)
                }
            }
        }
    }

    /**
     * Attaches the bound link when its link generation still matches.
     */
    private suspend fun tryAutoAttach(mac: String, linkGen: Long) {
        val link = bookRepository.findLink(mac) ?: return
        if (link.linkGen != linkGen) {
            return
        }

        val key = normalizeMacOrUpper(mac)
        // A MAC already in activeKeys is skipped, so the same device is not connected twice.
        if (key in activeKeys) {
            return
        }

        // Generation is read before the suspending connect so needsRefresh can tell whether a
        // newer generation started while connecting.
        val gen = generation
        if (isCurrentDevice(link.activity)) {
            boundMacs.value = null
        }

        val failure = FlowRunner.connect(
            CardFailureCheck(gen, link, this, null)
        )

        // A failure is handed to background binding only while the link still belongs to the
        // captured generation.
        if (failure != null && !needsRefresh(link, gen)) {
            bindInBackground(link, failure)
        }
    }

    private companion object {
        /**
         * Verifies the link session is still active.
         *
         * @throws ConnectionException if the session is unavailable
         */
        fun verifyConnection(binder: CardBinder, authorization: CardLinkAuthorization, client: CardLinkClient) {
            // Any single mismatch fails the check: a different client instance for the MAC, a
            // closed session, a state other than Connected, a replaced authorization, or a failed
            // ConnectionHelper check.
            if (
                binder.bookRepository.findLink(authorization.mac) !== client ||
                !client.isSessionOpen() ||
                client.connectionState().flow.value != ConnectionState.Connected ||
                binder.activeSessions.value[normalizeMacOrUpper(authorization.mac)] != authorization ||
                !ConnectionHelper.check(
                    authorization,
                    client.sessionKey(),
                    client.address(),
                    binder.generation,
                    binder.currentBookId()
                )
            ) {
                throw ConnectionException(binder.application.getString(R.string.KEY1128))
            }
        }

        /**
         * Drops devices whose links are already unavailable.
         */
        suspend fun reconnectOffline(binder: CardBinder, map: Map<String, CardLinkSnapshot>) {
            val sessions = binder.activeSessions
            // Compare-and-set loop: recompute the merge from the latest map until no concurrent
            // writer changed it in between, so no update is lost.
            do {
                val current = sessions.value
            } while (!sessions.compareAndSet(current, ConnectionHelper.merge(current, map) { _, link -> link.isLinkActive() }))
            val channel = binder.bindChannel
            do {
                val current = channel.value
            } while (!channel.compareAndSet(current, ConnectionHelper.merge(current, map) { _, link -> link.isLinkActive() }))
            // Only links that are no longer active get their Recording and Listing states reset,
            // and only when those states are idle.
            map.values.filter { !it.isLinkActive() }.forEach { link ->
                val fl = binder.operationLock2(link.mac)
                fl.resetIfIdle(TransferState.Recording)
                fl.resetIfIdle(TransferState.Listing)
            }
        }

        /**
         * Scans with retry.
         */
        suspend fun scanWithRetry(binder: CardBinder, client: CardLinkClient, attempt: Int) {
            retryThreeTimes(
                ScanAttemptAction(binder, client, attempt),
                BusyStateCheck(binder, client),
                SupplementBatteryCoroutine(client, null),
                SupplementCardBatteryContinuation2(2, null)
            )
        }
    }

    /**
     * Formats the offline files of the connected card.
     */
    suspend fun processOfflineFormat(): Boolean {
        val client = getConnectedSession() ?: return false
        val fl = operationLock2((client as LinkRegistry.Entry).activity)
        // A null token means another transfer holds the lock, so formatting is refused with false.
        val token = fl.tryAcquire(TransferState.Formatting) ?: return false

        var success = false
        try {
            success = client.formatOfflineFiles()
            if (success) {
                val sn = client.deviceInfo().flow.value?.authSN
                // Stored entries are cleared only after a successful format and only when a serial
                // number is known.
                if (!sn.isNullOrBlank()) {
                    tokenStore.clearEntry(sn)
                    currentBookId()?.let { deviceStore.clearEntry(it, sn) }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of being logged as a
            // format failure.
            throw e
        } catch (e: Exception) {
            Timber.k("CardDevice").b("format offline files failed: ${e.message}")
            success = false
        } finally {
            // Runs in finally so the lock is released on success, failure and cancellation alike.
            withContext(AppDispatchers.main) { fl.finish(token) }
        }
        return success
    }
}
