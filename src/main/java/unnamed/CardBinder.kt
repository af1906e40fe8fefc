package unnamed

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.ConnectionState

class CardBinder(
    accountProvider: Context,
    private val bookRepository: DeviceConnectionHistoryRecorder,
    private val cardBinder: CardBindManager,
    private val store: CardStateRepository,
    private val tokenStore: CardFileRepository,
    private val deviceStore: CardFileSyncService
) : CoroutineScope {
    private val scope = ScopeFactory.createScope()
    private val application = accountProvider.applicationContext as Application

    // sequence and generation identify the current session; see isSameSession.
    private val sequence = AtomicLong()
    @Volatile private var generation = 0
    private var active = false

    private val configMutex = SyncLock()

    private val bookRepository2 = CardBoundBookStore(application.dataStore, ::currentUid)

    private val bookOps = SessionGate2(::currentUid, ::loadBook, ::editBook)

    private val cardSettings: SyncRetryManager = SyncRetryManager(
        SyncLock(),
        IdleStateProvider(this),
        BindAction(this, null),
        UnbindAction(this, null),
        ConnectAction(this, null),
        DisconnectAction(this, null),
        OngoingTransferProvider(this),
        CardProvider(this),
        bookOps,
        ClockProvider(this, 0),
        RefreshAction(this, null),
        this
    )

    private val devices = ConcurrentHashMap<String, CardChannel>()
    private val adapterReady = MutableStateFlow(false)

    private val monitor = CardLinkMonitor(MonitorUidProvider(this, 0), MonitorScanTask(this, null))
    private val monitorState = monitor.state
    private val linkStatus =
        CardLinkStatusFlow(monitorState, this).stateIn(this, SharingStarted.Eagerly, CardLinkStatus(0))
    private val monitorStatus = monitor.status
    private val monitorProgress = monitor.progress

    private val activeSessions = MutableStateFlow(emptyList<CardBindingSession>())
    private val activeSessions2 =
        activeSessions.asStateFlow()

    // Latest record event per normalized mac.
    private val bindChannel = MutableStateFlow(emptyMap<String, CardRecordState>())
    private val recordStateMap = bindChannel.asStateFlow()

    private val deviceInfo = MutableStateFlow(emptyMap<String, Any>())
    private val deviceInfoState = deviceInfo.asStateFlow()

    /**
     * Up to 8 events are buffered and the oldest is dropped on overflow. Emitting never suspends,
     * but a slow collector loses the earliest events.
     */
    private val events = MutableSharedFlow<BleDeviceEvent>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val CardEventPipelinee = events.asSharedFlow()

    private val boundCards = MutableStateFlow<BoundCard?>(null)
    private val cards =
        boundCards.asStateFlow()
    private val bookTime = MutableStateFlow(buildKey())
    private val pendingHistory =
        bookTime.asStateFlow()

    private val pendingKeys = ConcurrentHashMap.newKeySet<String>()

    private val bindChannel2 = MutableStateFlow(emptySet<String>())
    private val currentCardMacs =
        bindChannel2.asStateFlow()

    // Time of the last record intent per normalized mac.
    private val lastSeenTimes = ConcurrentHashMap<String, Long>()
    private val localHistoryRecorder = bookRepository as? LocalConnectionHistoryRecorder
    private val handledKeys = ConcurrentHashMap.newKeySet<String>()

    init {
        launch(Dispatchers.IO, block = AdapterStateCollector(this, null))
        launch(Dispatchers.IO, block = DeviceEventCollector(this, null))
        launch(Dispatchers.IO, block = WakeupCollector(this, null))
        launch(Dispatchers.IO, block = IdleScanLoop(this, null))
        launch(Dispatchers.IO, block = RecordingStopGuard(this, null))
        launch(Dispatchers.IO, block = RefreshSentinel(this, null))
        launch(Dispatchers.IO, block = BoundCardCollector(this, null))
        launch(Dispatchers.IO, block = LocalCardsRefresher(this, null))
        launch(Dispatchers.IO, block = SessionStateCollector(this, null))
    }

    private val lastError = ConnectionLimitMessage().message
    private val lazyHolder = ReleasableState<CardLink> { CardLink(application) }

    companion object {
        /**
         * True only while the uid, the generation and the sequence all still match. A change to
         * any of them marks work started under the old values as stale.
         */
        fun isSameSession(binder: CardBinder, uid: String, generation: Int, sequenceValue: Long): Boolean =
            binder.currentUid() == uid && binder.generation == generation && binder.sequence.get() == sequenceValue

        fun ensureConnected(
            binder: CardBinder,
            waitFor: CardLink,
            scanDelayMillis: Int,
            taskUid: String?,
            expected: CardIdentity
        ) {
            // Any one condition is enough to throw: a pending refresh, a changed uid, a different
            // identity, or a link that is not exactly Connected.
            if (binder.needsRefresh(waitFor, scanDelayMillis) ||
                binder.currentUid() != taskUid ||
                waitFor.identityHolder().flow.value != expected ||
                waitFor.connectionHolder().flow.value != ConnectionState.Connected
            ) {
                throw ConnectionException(binder.application.getString(R.string.error_card_not_connected))
            }
        }

        suspend fun connectCard(binder: CardBinder, waitFor: CardLink, id: String, cardName: String?, generation: Int) {
            val scope = binder.store
            // The remote bind runs first. A false result throws with code 0 before any local state
            // is written.
            val last = binder.cardBinder.bindCard(
                cardName, DeviceBindingMeta(deviceType = "ideaCard", mac = waitFor.getMac())
            )
            if (!last) throw CardBindException("bind failed", 0)
            // The bind has already succeeded here. If the session went stale or the uid changed,
            // this returns without recording the card locally.
            if (binder.needsRefresh(waitFor, generation) || binder.currentUid() != id) return
            // A blank or whitespace-only name becomes null, so it never creates a pending wipe
            // entry.
            val display = cardName?.trim()?.ifEmpty { null }
            val uid = id.trim()
            // The card entry keeps the untrimmed id and name. Only the pending wipe entry uses the
            // trimmed values.
            scope.setCardEntry(id, cardName, null)
            // Stored only when both the trimmed name and the trimmed uid are non-empty.
            if (display != null && uid.isNotEmpty()) {
                scope.context.dataStore.edit(AddPendingWipeCardAction(uid, display))
            }
            val result = binder.attemptConnect(waitFor, id, cardName, generation)
            // The firmware wait is launched only after a successful connect that is still current.
            // It runs in its own coroutine, so this function does not wait for it.
            if (!result || binder.needsRefresh(waitFor, generation)) return
            binder.launch { binder.waitForFirmware(waitFor, generation) }

            // 关键流程：绑定后立即拉固件版本。
            runCatching { waitFor.waitForCompletion() }.onSuccess {
                val message =
                    "connected firmware software=${it.softwareVersion} hardware=${it.hardwareVersion}"
                Timber.tag("CardDevice").d(message)
            }
        }

        suspend fun handleBookEvent(binder: CardBinder, event: CardDeviceEvent) {
            val key = event.mac
            // The raw mac selects the operation lock and is stored in the record state. The
            // upper-cased form keys lastSeenTimes and bindChannel.
            val uid = event.mac.safeUpper()
            val card = binder.operationLock2(key)
            when (val device = event.event) {
                is BleDeviceEvent.BluetoothStateEvent -> {
                    if (device.state == BluetoothState.Ready) {
                        // Ready handling runs on IO in a separate coroutine, so this handler
                        // returns without waiting for it.
                        binder.launch(Dispatchers.IO) {
                            binder.handleDeviceReady(event)
                        }
                    }
                }

                is BleDeviceEvent.DeviceRecordIntentEvent -> {
                    // This return leaves the whole handler, so non-Start intents change nothing.
                    if (device.intent.mode != CardMode.Start) return
                    val nearField = PermissionChecker.instance.computeEnabled(binder.application)
                    // The timestamp is written only when computeEnabled is true. Recording starts
                    // either way.
                    if (nearField) binder.lastSeenTimes[uid] = System.currentTimeMillis()
                    card.startRecording()
                }

                is BleDeviceEvent.FlashNoteEvent -> {
                    if (device.event.action == FlashAction.Start) card.startRecording() else card.resetIfIdle(
                        TransferState.Recording
                    )
                }

                is BleDeviceEvent.RecordEvent -> {
                    // A newer event for the same mac replaces the older entry. The state is stored
                    // for every action before the start and stop checks below.
                    binder.bindChannel.update { old ->
                        old + (uid to CardRecordState(
                            key,
                            event.linkGen,
                            device.event,
                            System.currentTimeMillis()
                        ))
                    }
                    if (device.event.action == CardAction.Start) card.startRecording()
                    // Stop and Cancel are handled the same way.
                    if (device.event.action == CardAction.Stop || device.event.action == CardAction.Cancel) {
                        card.resetIfIdle(TransferState.Recording)
                    }
                }

                else -> {}
            }
        }
    }
}
