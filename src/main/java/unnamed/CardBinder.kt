/*
 * Coordinates card links for the logged-in account: it keeps per-device operation locks and
 * StateFlow maps of link authorizations, record events and device lists, and it runs bind,
 * connect, unbind, transfer and offline-file work against the connected session. Collectors
 * launched in init on Dispatchers.IO keep these flows current. The suspend entry points capture
 * the current mac, account and generation, suspend on repository or device calls, and recheck
 * those values afterwards so that a stale attempt returns early instead of writing state. Device
 * work takes an operation lock first and releases it in a finally block under NonCancellable. The
 * current uid, generation and sequence together identify a session, and isSameSession compares all
 * three.
 */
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
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import java.util.Objects

/**
 * Keeps only the application context of the Context it receives, cast to Application. It
 * implements CoroutineScope through coroutineContext, so every launch in this class runs in the
 * scope that ScopeFactory creates.
 */
class CardBinder(
    accountProvider: Context,
    private val bookRepository: DeviceConnectionHistoryRecorder,
    private val cardBinder: CardBindManager,
    private val store: CardStateRepository,
    private val tokenStore: CardFileRepository,
    private val deviceStore: CardFileSyncService
) : CoroutineScope {
    /**
     * Backs coroutineContext. It must be assigned before any initializer below that uses this as a
     * scope, such as stateIn and the launches in init.
     */
    private val scope = ScopeFactory.createScope()
    /** Application context */
    private val application = accountProvider.applicationContext as Application

    // sequence and generation identify the current session; see isSameSession.
    private val sequence = AtomicLong()
    /**
     * Bumped whenever the binding owner changes; late callbacks compare against it.
     * Volatile so that buildKey and getConnectedSession read the latest generation without
     * locking.
     */
    @Volatile private var generation = 0
    /** Set when the last radio notice reported the adapter as unavailable */
    private var active = false

    private val configMutex = SyncLock()

    /**
     * Receives currentUid as a function reference, not a value, so it can read the uid at call
     * time instead of the uid at construction.
     */
    private val bookRepository2 = CardBoundBookStore(application.dataStore, ::currentUid)

    /**
     * Built from function references. editBook ends with a forced cardSettings refresh, so edits
     * made through this gate also refresh cardSettings.
     */
    private val bookOps = SessionGate2(::currentUid, ::loadBook, ::editBook)

    /**
     * Property initializers run top to bottom, so bookOps must be declared above this line to be
     * non-null when it is passed in. Each action object holds this binder, and the final argument
     * passes the binder itself.
     */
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

    /**
     * operationLock fills this lazily with one lock per key that Tool.platform derives from a mac.
     */
    private val devices = ConcurrentHashMap<String, CardChannel>()
    /**
     * Guards prepareAdapter. Once it is true, bookRepository.prepare is not called again.
     */
    private val adapterReady = MutableStateFlow(false)

    private val monitor = CardLinkMonitor(MonitorUidProvider(this, 0), MonitorScanTask(this, null))
    private val monitorState = monitor.state
    /**
     * stateIn with SharingStarted.Eagerly starts collecting monitorState at once in this scope.
     * Until the first upstream value arrives, readers see CardLinkStatus(0).
     */
    private val linkStatus =
        CardLinkStatusFlow(monitorState, this).stateIn(this, SharingStarted.Eagerly, CardLinkStatus(0))
    private val monitorStatus = monitor.status
    private val monitorProgress = monitor.progress

    /**
     * Active card links.
     *
     * key: normalized MAC
     * value: card link authorization
     */
    private val activeSessions = MutableStateFlow(emptyMap<String, CardLinkAuthorization>())
    /**
     * Read-only view of activeSessions. Writes go through activeSessions.update in
     * registerPending, openSession, performLocked and dropSessionIfGen.
     */
    private val activeSessions2 =
        activeSessions.asStateFlow()

    // Latest record event per normalized mac.
    private val bindChannel = MutableStateFlow(emptyMap<String, CardRecordState>())
    /**
     * Read-only view of bindChannel. handleBookEvent writes a new CardRecordState on each
     * RecordEvent.
     */
    private val recordStateMap = bindChannel.asStateFlow()

    private val deviceInfo = MutableStateFlow(emptyMap<String, Any>())
    private val deviceInfoState = deviceInfo.asStateFlow()

    /**
     * tryEmit never suspends here. Up to 8 undelivered events are buffered for a slow collector,
     * and a 9th pushes out the oldest. With no subscriber, a SharedFlow without replay discards an
     * emission.
     */
    private val events = MutableSharedFlow<BleDeviceEvent>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val CardEventPipelinee = events.asSharedFlow()

    private val boundCards = MutableStateFlow<BoundCard?>(null)
    private val cards =
        boundCards.asStateFlow()
    /**
     * buildKey runs during construction, while generation is still 0, so this starts as the key
     * for generation 0, or null when there is no current mac.
     */
    private val bookTime = MutableStateFlow(buildKey())
    private val pendingHistory =
        bookTime.asStateFlow()

    /**
     * Normalized macs waiting for a silent reattach. syncConnections adds them on ReattachScan and
     * removes them on the other actions, verifyCard adds a bound key while the adapter is
     * unavailable, and syncCurrentBook removes the current book's key.
     */
    private val pendingKeys = ConcurrentHashMap.newKeySet<String>()

    private val bindChannel2 = MutableStateFlow(emptySet<String>())
    private val currentCardMacs =
        bindChannel2.asStateFlow()

    // Time of the last record intent per normalized mac.
    private val lastSeenTimes = ConcurrentHashMap<String, Long>()
    /**
     * Null when bookRepository is not a LocalConnectionHistoryRecorder, because as? yields null
     * instead of throwing.
     */
    private val localHistoryRecorder = bookRepository as? LocalConnectionHistoryRecorder
    private val handledKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * Starts nine long-running collectors on Dispatchers.IO as children of this binder's scope.
     * They live until that scope's job is cancelled.
     */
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

    /**
     * notifyFailure compares incoming text against this value and replaces a match with a fixed
     * user-facing message.
     */
    private val lastError = ConnectionLimitMessage().message
    private val lazyHolder = ReleasableState<CardLink> { CardLink(application) }

    // Serializes the post-sync work list.
    val coroutineScope = Mutex()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * syncConnections, verifyCard, execute, beginSync and syncCurrentBook all go through it.
     */
    lateinit var cardPolicy: SyncRetryManager
    lateinit var accounts: JobScope<String?>
    lateinit var defaultContext: StateFlow<Boolean>
    lateinit var errorFlow: StateFlow<UserMessage?>
    /**
     * onConnectFailed emits BindFailedState here with tryEmit, so emitting never suspends the
     * caller.
     */
    lateinit var clock: MutableSharedFlow<BindEvent>
    lateinit var eventChannel: AudioEventFlow
    /**
     * Holds the detail text of the last connect failure that onConnectFailed accepted.
     * tryAutoAttach and registerPending reset it to null when the device is the currently bound
     * one.
     */
    val boundMacs = MutableStateFlow<String?>(null)
    lateinit var bluetoothAvailable: StateFlow<Boolean>
    /**
     * Guards connect(mac, password, roomId). Set.add returns false when the key is already
     * present, so a second call for the same key returns at once. The first call removes the key
     * in its finally block.
     */
    val activeKeys = ConcurrentHashMap.newKeySet<String>()
    /** Operation locks, keyed by device key. */
    val operationLock2 = ConcurrentHashMap<String, StateMachineRecorder>()
    val bindState: StateFlow<String?> = boundMacs.asStateFlow()
    /**
     * refreshFiles replaces this through the callback it passes to syncSessions.
     */
    val linkedMacs = MutableStateFlow<Set<String>>(emptySet())
    val linkedMacsState: StateFlow<Set<String>> = linkedMacs.asStateFlow()
    val syncingKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    val transferring = MutableStateFlow(false)
    val transferringState: StateFlow<Boolean> = transferring.asStateFlow()
    val counter = AtomicLong(0)
    /**
     * registerPending removes a device's normalized mac from this set once its authorization is
     * recorded.
     */
    private val scanScope = MutableStateFlow<Set<String>>(emptySet())
    /**
     * refreshSession takes a card's nickname from the first advertisement whose mac equals the
     * device's mac.
     */
    private val advertisements = MutableStateFlow<List<CardAdvertisement>>(emptyList())
    val connectionSequence = AtomicLong(1)
    // Normalized MACs of cards that are not owned by another account.
    val ownedCardMacs = MutableStateFlow<Set<String>>(emptySet())
    lateinit var ioContext: StateFlowWrapper
    lateinit var announceFlow: StateFlowWrapper
    /**
     * verifyCard and onConnectFailed read unavailableState() from this to decide whether the
     * adapter is currently reported unavailable.
     */
    lateinit var bluetoothMonitor: Notifier
    private val bindMutex = Mutex()
    private val sessionMutex = Mutex()
    /**
     * unbindCard compares its generation argument with this value and reconnects only when they
     * are equal.
     */
    @Volatile
    private var bindGeneration = 0
    private val editMutex = Mutex()
    private val bindingMutex = Mutex()
    private val busFactory = ConcurrentHashMap<String, Long>()
    // The pieces' other names of the collaborators above.
    private val context: Application get() = application
    private val transferService: CardFileSyncService get() = deviceStore
    private val identityStore: CardStateRepository get() = store
    private val state: CardStateRepository get() = store
    private val trustedDeviceStore: CardBoundBookStore get() = bookRepository2
    private val bookStore: CardBoundBookStore get() = bookRepository2
    // Collaborators only the pieces name; the app's component hands none of them.
    lateinit var eventBus: CardBusEventBus
    lateinit var cardNameStore: CardNameStore
    lateinit var savedStateRepository: SavedStateRepository
    lateinit var connectionRegistry: CardConnectionRegistry
    lateinit var bindingRepository: CardBindingRepository
    /**
     * bindCard reads the locally bound flag and the pending-unbind flag from here, and clears them
     * as the ownership outcome requires.
     */
    lateinit var bindingStore: CardBindingStore
    lateinit var bindingApi: CardBindingApi
    /**
     * Delegates to scope, so cancelling that scope's job also cancels the collectors from init and
     * every later launch on this binder.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Reconciles active links with radio state and paired references.
     */
    private suspend fun syncConnections(notice: CardRadioNotice) {
        // Same set as pendingKeys, so adds and removes below change the field directly.
        val view = pendingKeys
        // Only notices that report the adapter unavailable or restored are handled. Any other
        // notice returns before active is touched.
        if (!notice.unavailable && !notice.restore) {
            return
        }

        // The id is read before the load suspends and again afterwards. If the account changed in
        // between, the result belongs to the old account and nothing is applied.
        val id = currentBookId()
        // With no book id, an empty CardBoundBook is used, so devices is empty and the step
        // carries no actions.
        val bound = if (id == null) CardBoundBook() else bookRepository2.loadBoundBook(id)
        if (currentBookId() != id) {
            return
        }

        val unavailable = notice.unavailable
        // droppedMacs is normalized the same way as each device mac below, so the membership test
        // compares like with like.
        val droppedSet = notice.droppedMacs.map(::normalizeMacOrUpper).toSet()

        // Snapshot active links
        val devices = bound.devices
            .map { device ->
                val mac = normalizeMacOrUpper(device.mac)
                val link = bookRepository.links().flow.value[mac]

                BluetoothCardState(
                    mac = device.mac,
                    isConnected = if (unavailable) {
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
            // Only devices that were connected get an action here. A device with auto-reconnect
            // suspended gets DisconnectOnly, and any other gets DisconnectAndScheduleReconnect.
            // Example: two dropped devices, one suspended, give one DisconnectOnly entry and one
            // DisconnectAndScheduleReconnect entry.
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

        // Records whether this notice saw the adapter unavailable. The next notice reads the field
        // when computing nothingToDo.
        active = step.observedUnavailable
        step.actions.forEach { (mac, action) ->
            val s = normalizeMac(mac) ?: return@forEach
            when (action) {
                ReconnectAction.ReattachScan -> {
                    // A pending reattach is kept only while bookOps still finds the mac under the
                    // book id read above.
                    if (bookOps.hasMatchingItem(id, s)) {
                        view.add(s)
                    }
                }

                ReconnectAction.ScheduleReconnect -> {
                    view.remove(s)
                }

                // Drops any pending reattach, makes sure the adapter is prepared, then hands the
                // mac to cardPolicy.tryReconnect.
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
        // Returns quietly when no link is found, or, on the next check, when the link has a
        // different linkGen. A late callback from an older link therefore attaches nothing.
        val link = bookRepository.findLink(mac) ?: return
        if (link.linkGen != linkGen) {
            return
        }

        val key = normalizeMacOrUpper(mac)
        // Returns while connect(mac, password, roomId) is running for this key.
        if (key in activeKeys) {
            return
        }

        // Captured before the suspending connect, so needsRefresh below can tell whether the
        // generation moved on meanwhile.
        val gen = generation
        if (isCurrentDevice(link.activity)) {
            boundMacs.value = null
        }

        val failure = FlowRunner.connect(
            CardFailureCheck(gen, link, this, null)
        )

        // A failure is reported only while the generation is unchanged and the link is still
        // connected. Otherwise it belongs to a superseded attempt.
        if (failure != null && !needsRefresh(link, gen)) {
            bindInBackground(link, failure)
        }
    }

    /**
     * Formats the offline files of the connected card.
     */
    suspend fun processOfflineFormat(): Boolean {
        val client = getConnectedSession() ?: return false
        // Busy is reported as false, the same as having no session: a null from tryAcquire means
        // another operation holds this device's lock.
        val fl = operationLock2((client as LinkRegistry.Entry).activity)
        val token = fl.tryAcquire(TransferState.Formatting) ?: return false

        var success = false
        try {
            success = client.formatOfflineFiles()
            // After a successful format, cached entries for the card's authSN are cleared. The
            // deviceStore entry is cleared only when a book id exists, and nothing is cleared when
            // the authSN is blank.
            if (success) {
                val sn = client.deviceInfo().flow.value?.authSN
                if (!sn.isNullOrBlank()) {
                    tokenStore.clearEntry(sn)
                    currentBookId()?.let { deviceStore.clearEntry(it, sn) }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.k("CardDevice").b("format offline files failed: ${e.message}")
            success = false
        } finally {
            // NonCancellable lets finish run even when the caller was cancelled, so the lock does
            // not stay held.
            withContext(NonCancellable + AppDispatchers.main) { fl.finish(token) }
        }
        return success
    }

    /**
     * Connects and binds [client]. Before each step it checks that no refresh is needed and that
     * [macAddress] is still the current device; if not, it returns false. Returns true once the
     * card is registered as bound. The operation lock is released on every path.
     */
    suspend fun attemptConnect(
        client: CardLinkClient,
        macAddress: String,
        displayName: String,
        generation: Int,
    ): Boolean {
        val key = client.key
        val lock = operationLock2(key)
        // A held lock is reported to the caller as a ConnectionException that carries a
        // please-wait message.
        val pendingCard = lock.tryAcquire(SessionState3.Formatting)
            ?: throw ConnectionException(context.getString(R.string.now_please_wait))
        try {
            // delivered is true only when the bus bind returns true within 30 s. A timeout gives
            // null, and null == true is false.
            val delivered = withTimeoutOrNull(30_000L) {
                performBindOnBusSuspend(client)
            } == true

            // The staleness check runs before the delivery check, so an attempt that went stale
            // returns false instead of throwing a delivery error.
            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            if (!delivered) throw ConnectionException(context.getString(2132018192))

            // Resets the name store, card files and card status first, so that refreshSession
            // below records state taken after the resets.
            cardNameStore.reset(displayName)
            // finish operation reset card files
            transferService.resetCard(macAddress, displayName)
            // finish operation reset card status
            identityStore.clearCardEntry(macAddress, displayName)

            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            client.setConnected(true)

            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            //  在完成所有reset操作之后，刷新最新的status
            refreshSession(client, displayName, macAddress, generation)

            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            registerBound(client, macAddress, generation, displayName)
            // Only the currently bound device posts Bound on the event bus. Other devices register
            // silently.
            if (isCurrentDevice(key)) eventBus.post(BindState.BoundState.Bound)
            return true
        } finally {
            withContext(NonCancellable) { lock.resetState(pendingCard) }
        }
    }

    /**
     * Transfer a single [cardFile] through the connected session. Rejects when there is no
     * connected session with an identity, or when the device's lock is busy.
     */
    suspend fun startTransfer(
        cardFile: CardFileInfo,
        checksumVerify: Function1,
        progressCallback: ProgressCallback,
        checkCardChange: Boolean,
    ): ImportResult2 {
        // No connected session, or one whose identity has a blank authSN, is rejected as
        // NotConnected. A held lock is rejected as Busy.
        val client = getConnectedSession() ?: return ImportResult2.Rejected(RejectReason.NotConnected)
        val session = client as CardLinkImpl.Client
        val sn = session.identity.value?.authSN
        if (sn.isNullOrBlank()) return ImportResult2.Rejected(RejectReason.NotConnected)

        val lock = operationLock2(session.key)
        val pendingCard = lock.tryAcquire(SessionState3.Transferring)
            ?: return ImportResult2.Rejected(RejectReason.Busy)
        return try {
            transferService.transferFile(
                client = client,
                boundCardMac = sn,
                cardFile = cardFile,
                operationLock2 = lock,
                checksumVerify = checksumVerify,
                progressCallback = progressCallback,
                checkCardChange = checkCardChange,
            )
        } finally {
            // Released under NonCancellable, so a cancelled transfer still frees the device for
            // the next operation.
            withContext(NonCancellable) { lock.resetState(pendingCard) }
        }
    }

    /** Stored offset of the bound card, or 0 when there is none. */
    fun getStoredOffset(): Long =
        trustedDeviceStore.boundMac.value?.let { mac ->
            trustedDeviceStore.boundCards.value[normalizeMac(mac)]?.linkGen
        } ?: 0L

    /** True if [boundKey] belongs to the currently-bound device. */
    fun isCurrentDevice(boundKey: String): Boolean {
        // A null bound mac means no device is current, so every key gives false.
        val mac = trustedDeviceStore.boundMac.value
        return mac != null && normalizeMac(mac) == normalizeMac(boundKey)
    }

    /**
     * Lists the connected card's offline files while holding its operation lock. It returns
     * NotConnected with no session, Busy when the lock is held, and Failed with the error message,
     * or "list failed", for any non-cancellation error.
     */
    suspend fun connectCard(): RequestState {
        val client = getConnectedSession() ?: return RequestState.NotConnected
        val mac = (client as CardSdkClient.Link).instance
        val queue = operationLock(mac)
        val ticket = queue.acquire(CardOperationState.Transferring)
            ?: return RequestState.Busy
        return try {
            RequestState.Success(client.listOfflineFiles())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.tag("CardDevice").e("list offline files failed: ${error.message}")
            RequestState.Failed(error.message ?: "list failed")
        } finally {
            withContext(NonCancellable + eem.b) {
                queue.release(ticket)
            }
        }
    }

    /**
     * getOrPut returns the stored lock for a key, so later calls with macs that Tool.platform maps
     * to the same key share one lock.
     */
    fun operationLock(mac: String): CardOperationLock {
        val key = Tool.platform(mac)
        return devices.getOrPut(key) { CardOperationLock() }
    }

    @Synchronized
    fun prepareAdapter() {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        if (adapterReady.value) return
        Timber.tag("CardDevice").d("prepare PelbeDex adapter")
        bookRepository.prepare(application)
        adapterReady.value = true
    }

    // Gives up as soon as the session changed while suspended.
    suspend fun refreshFiles() {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        val mac = currentMac() ?: return
        // The generation is captured and sequence is bumped. Each later isSameSession check fails
        // once another refreshFiles has bumped sequence or the generation or mac has changed.
        // Example: call A takes sequence 5, then call B takes 6, and A's next check fails, so only
        // B applies its results.
        val myGen = generation
        val invalNonce = sequence.incrementAndGet()

        val savedTime = savedStateRepository.load(mac)
        // A null list ends the refresh without changing any flow.
        val result = cardBinder.listCards() ?: return
        if (!isSameSession(mac, myGen, invalNonce)) return
        // Snapshots of device clients and active sessions are taken once and handed to
        // syncSessions through the lambda, so all of its reconciliation sees one consistent pair.
        val deviceTimes = bookRepository.deviceStates().value.mapValues { bookRepository.findClient(it.value.mac) }
        val active = activeSessions.value
        syncSessions(
            result, savedTime,
            { isSameSession(mac, myGen, invalNonce) },
            { bindChannel.value = it },
            { linkedMacs.value = it },
            { deviceTimes to active },
            this::operationLock,
            { lastSeenTimes[it] = System.currentTimeMillis() },
        )
        // performLocked runs only if this refresh is still the newest one for the same mac and
        // generation.
        if (!isSameSession(mac, myGen, invalNonce)) return
        performLocked(myGen, mac)
    }

    suspend fun verifyCard(mac: String) {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        prepareAdapter()
        // A mac that Tool.normalizeMac cannot handle (it returns null) is ignored.
        val key = Tool.normalizeMac(mac) ?: return
        val monitor = bluetoothMonitor
        val state = monitor?.unavailableState()
        // With no monitor, or with the adapter not reported unavailable, the card is connected
        // right away through cardPolicy. Otherwise the key is only marked in pendingKeys, which a
        // later restore notice in syncConnections turns into a ReattachScan.
        if (monitor == null || state == null || !state.value) {
            cardPolicy.tryConnect(key, ConnectRequest())
            return
        }
        val current = currentMac()
        val boundTime = bookOps.hasMatchingItem(current, key)
        if (boundTime) pendingKeys.add(key)
    }

    suspend fun openSession(
        link: CardLinkAuthorization,
        openToken: String?,
    ) {
        val client = bookRepository.findClient(link.mac)
            ?: throw ConnectionException(application.getString(2132018153))
        val mac = link.mac
        val queue = operationLock(mac)
        // The two predicates check that bookRepository still returns this same client instance and
        // that the client is still connected. The last lambda records the authorization under the
        // key Tool.platform gives.
        withChannel(
            openToken,
            queue,
            { bookRepository.findClient(link.mac) === client },
            { client.isConnected() },
            { activeSessions.update { it + (Tool.platform(link.mac) to link) } },
        )
        // verifyCard runs in its own coroutine, so openSession returns without waiting for it.
        launch { verifyCard(link.mac) }
    }

    /**
     * Failures are dropped while the adapter is reported unavailable. Otherwise the detail is
     * stored in boundMacs, and the event shows the detail itself only when userFacing is true,
     * else a generic message.
     */
    fun onConnectFailed(message: UserMessage) {
        val text = message.detail
        val monitor = bluetoothMonitor
        if (monitor?.unavailableState()?.value == true) {
            Timber.tag("CardDevice").d("ignore card failure while bluetooth unavailable: $text")
            return
        }
        boundMacs.value = text
        Timber.tag("CardDevice").e("connect failed: $text")
        val userMsg = application.getString(2132018160)
        val userMessage = if (message.userFacing) text else userMsg
        clock.tryEmit(BindEvent.BindFailedState(userMessage))
    }

    /**
     * A null message is ignored. Text equal to lastError is swapped for a fixed user-facing
     * message. Any other text is passed on with userFacing set to the caller's flag.
     */
    fun notifyFailure(message: String?, alreadyUserMessage: Boolean) {
        if (message == null) return
        if (message == lastError) {
            onConnectFailed(
                UserMessage(application.getString(2132018194), true)
            )
            return
        }
        onConnectFailed(
            UserMessage(
                message,
                userFacing = alreadyUserMessage
            )
        )
    }

    /**
     * The mutex in coroutineScope serializes work-list application, so two refreshes cannot
     * interleave their add and remove steps on activeSessions.
     */
    suspend fun performLocked(gen: Int, mac: String) {
        coroutineScope.withLock {
            applyWorkList(
                { isSameSession(mac, gen, it) },
                { links -> activeSessions.update { current -> current + links } },
                { key -> activeSessions.update { current -> current - key } },
                { seq -> dropSessionIfGen(seq, mac) },
            )
        }
    }

    /**
     * Removes the authorization only if its linkGen equals gen, so a newer link registered under
     * the same key survives. Example: stored linkGen 7 and gen 6 leave the map unchanged.
     */
    fun dropSessionIfGen(gen: Long, mac: String) {
        val key = Tool.platform(mac)
        activeSessions.update { current ->
            val link = current[key] ?: return@update current
            if (link.linkGen == gen) current - key else current
        }
    }

    /**
     * Returns Unavailable without the permission check passing. Otherwise it prepares the adapter
     * and hands the mac to cardPolicy.connectWithSession.
     */
    suspend fun execute(
        mac: String,
    ): CardResult {
        if (!PermissionChecker.instance.computeEnabled(application)) {
            return CardResult.Unavailable
        }
        prepareAdapter()
        return cardPolicy.connectWithSession(mac, ConnectSession(this))
    }

    /**
     * True when the generation has moved past gen or the client is no longer connected. Example:
     * gen 3 while generation is 4 gives true.
     */
    fun needsRefresh(client: CardLinkClient, gen: Int): Boolean {
        return gen != generation || !client.isConnected()
    }

    /** Runs a transfer on the connected link while holding the book's operation lock. */
    suspend fun transfer() {
        // No connected session throws Disconnected, and a held lock throws Busy. Neither case runs
        // the transfer.
        val link = getConnectedSession() ?: throw TransferException(TransferError.Disconnected, null)
        val lock = operationLock((link as CardStorage.Book).id)
        val ticket = lock.tryAcquire(SessionState3.Transferring)
            ?: throw TransferException(TransferError.Busy, null)
        try {
            link.runTransfer()
        } finally {
            // Release the op lock even when the caller was cancelled.
            withContext(NonCancellable + AppDispatchers.background) { lock.release(ticket) }
        }
    }

    /** Refreshes the saved book, if there is one. */
    suspend fun refresh() {
        // Does nothing when no book id is saved or no book matches it.
        val storedId = bookRepository.savedBookId().flow.value ?: return
        bookRepository.find(storedId)?.refresh()
    }

    /**
     * Connect gate: resolve the saved Book, bind it for the logged-in account while holding the
     * book's operation lock, and reconnect if the account and generation are still the same.
     */
    suspend fun connect(force: Boolean) {
        // Without the permission check passing, this returns silently. Missing id, book or
        // identity throws "not connected", and a missing user throws "not logged in".
        if (!PermissionChecker.instance.computeEnabled(application)) return
        val storedId = bookRepository.savedBookId().flow.value
            ?: throw PlatformException("not connected", 0)
        val book = bookRepository.find(storedId)
            ?: throw PlatformException("not connected", 0)
        val link: CardLink = book
        val identity = book.identity.flow.value
            ?: throw PlatformException("not connected", 0)
        val userId = loggedInUser() ?: throw PlatformException("not logged in", 0)
        val gen = generation
        // startBinding runs once before the lock is taken. bindWithRetry can call it again through
        // the fourth callback.
        startBinding(this, link, gen, userId, identity)

        val lock = operationLock(book.id)
        val ticket = lock.tryAcquire(SessionState3.Formatting)
            ?: throw LocalizedException(application.getString(R.string.error_busy))
        var bound = false
        try {
            // bindWithRetry receives the unbound check, the force flag, a status fetch, a rebind
            // callback and a reconnect callback. The last callback sets bound when it runs.
            BindingFlow.bindWithRetry(
                link::unbound,
                force,
                { tokenStore.fetchStatus(identity.authSN) },
                { startBinding(this@CardBinder, link, gen, userId, identity) },
                {
                    reconnect(link, userId, identity.authSN)
                    bound = true
                },
            )
            // The account or generation may have changed while binding.
            if (gen != generation || loggedInUser() != userId) {
                throw LocalizedException(application.getString(R.string.err_binder_changed))
            }
            // Unless force is set, a disconnected link or a changed generation also aborts.
            if (!force && needsRefresh(link, gen)) {
                throw LocalizedException(application.getString(R.string.err_binder_changed))
            }
            reconnect(link, userId, identity.authSN)
        } finally {
            // Release the op lock even when the caller was cancelled.
            withContext(NonCancellable + AppDispatchers.background) {
                lock.release(ticket)
            }
        }
    }

    /** Binds the given book using the bind key stored for the logged-in account. */
    suspend fun bindBook(bookId: String) {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        val userId = loggedInUser() ?: throw PlatformException("not logged in", 0)
        val gen = generation
        // Blank or whitespace-only bind keys become null after trim and takeIf, so they throw the
        // same way as a missing binding.
        val bindKey = cardBinder.bindings(userId).find(bookId)?.bindKey?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw LocalizedException(application.getString(R.string.err_binder_changed))

        val lock = operationLock(bookId)
        val ticket = lock.tryAcquire(SessionState3.Formatting)
            ?: throw LocalizedException(application.getString(R.string.error_busy))
        try {
            val status = tokenStore.fetchStatus(bindKey)
            // The status fetch suspended, so a change of generation or account in the meantime
            // aborts with the binder-changed message.
            if (gen != generation || loggedInUser() != userId) {
                throw LocalizedException(application.getString(R.string.err_binder_changed))
            }
            val availability = BindingFlow.availability(status, userId, bindKey)
            if (availability == BindAvailability.Unavailable) {
                throw LocalizedException(application.getString(2132018190))
            }
            // The reconnect callback checks the generation and account again before it acts,
            // because it can run after further suspension.
            BindingFlow.whenAvailable(
                availability,
                { tokenStore.fetchStatus(bindKey) },
                {
                    if (gen == generation && loggedInUser() == userId) {
                        bookRepository.find(bookId)?.let { reconnect(it, userId, bindKey) }
                    }
                },
            )
            // A book that has disappeared ends the call quietly. The finally block still releases
            // the lock.
            val book = bookRepository.find(bookId) ?: return
            onBound(book.handle, book.id)
            BookTasks.execute {
                book.refresh()
                book.id
            }
        } finally {
            // Release the op lock even when the caller was cancelled.
            withContext(NonCancellable + AppDispatchers.background) { lock.release(ticket) }
        }
    }

    /**
     * Example: generation 2 and a current mac give buildBookName(2, mac, "#"). With no current mac
     * the result is null, and connect(mac, password, roomId) then cannot match any roomId.
     */
    fun buildKey(): String? {
        val mac = currentMac() ?: return null
        return buildBookName(generation, mac, "#")
    }

    /**
     * Records the authorization under the device's normalized mac together with its connectedAt
     * value, after taking the mac out of scanScope and clearing the last failure text for the
     * current device.
     */
    fun registerPending(device: CardLinkClient, traceId: String, allowed: Int, pendingToken: String) {
        scanScope.update { it - normalizeMacOrUpper(device.macAddress()) }
        if (isCurrentDevice(device.macAddress())) boundMacs.value = null
        activeSessions.update {
            it + (normalizeMacOrUpper(device.macAddress()) to CardLinkAuthorization(traceId, allowed, device.macAddress(), pendingToken, device.connectedAt()))
        }
    }

    fun getConnectedSession(): CardLinkClient? {
        if (!PermissionChecker.instance.computeEnabled(application)) return null
        // Returns null without the permission check passing, without a selected mac, or when the
        // session is not in the Connected state.
        val mac = bookRepository.currentSelection().mac.value ?: return null
        val session = bookRepository.findSession(mac)
            ?.takeIf { it.connection.state.value == ConnectionState.Connected }
            ?: return null
        // Only a connected session whose recorded authorization still matches is returned.
        val entry = activeSessions.value[normalizeMacOrUpper(session.mac)]
        // A connected session is still withheld unless its recorded authorization matches its mac,
        // account key, the current generation and the current mac.
        return session.takeIf { entry.isLinkValid(it.mac, it.currentAccountKey, generation, currentMac()) }
    }

    suspend fun awaitReady() {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        // After the non-forced refresh, this suspends until readyFlow emits true. Flow.first keeps
        // waiting for as long as no true value arrives.
        cardSettings.refresh(false)
        cardSettings.readyFlow.first { it == true }
    }

    suspend fun fetchToken(): CardBook {
        if (!PermissionChecker.instance.computeEnabled(application)) return CardBook()
        val mac = currentMac() ?: return CardBook()
        val bound = bookStore.findBoundBook(mac)
        // If the current mac changed while the lookup suspended, an empty CardBook is returned
        // instead of the other card's data.
        return if (currentMac() == mac) bound else CardBook()
    }

    suspend fun refreshSession(
        device: CardLinkClient,
        password: String,
        expectedStamp: String,
        timestamp: Int
    ) {
        val keepToken = state.isCardResetName(expectedStamp, password)
        // The advertised name comes first, then the stored nickname, then a fixed placeholder.
        val advName = advertisements.value.firstOrNull { it.mac.macAddressesEqual(device.macAddress()) }?.name
        val isCurrent = isCurrentDevice(device.macAddress())
        editBook2(expectedStamp) { current ->
            val alreadyActiveCurrent = current?.let { it.isPresent && it.currentStatus == 1 && !it.mac.isNullOrEmpty() } == true
            current?.copy(
                accountToken = password,
                clearSecretKey = !keepToken,
                stateVersion = timestamp,
                connectionState = icon(ConnectionStatus.OFFLINE),
                signedKeyState = if (alreadyActiveCurrent) icon(ConnectionStatus.CONNECTING)
                else if (keepToken) current.signedKeyState
                else icon(ConnectionStatus.CONNECTING),
                mac = device.macAddress(),
                currentStatus = 1,
                nickname = advName ?: current.nickname ?: "IF HERE #",
                isPresent = true,
                _signedKeyState = current.currentSignedKeyState,
                currentNickname = current.nickname,
                isBoundByAccount = isCurrent
            ) ?: CardBook(
                mac = device.macAddress(),
                stateVersion = timestamp,
                currentStatus = 1,
                connectionState = icon(ConnectionStatus.OFFLINE),
                accountToken = password,
                signedKeyState = icon(ConnectionStatus.CONNECTING),
                nickname = advName ?: "IF HERE #",
                isPresent = true,
                currentNickname = "IF HERE #",
                isBoundByAccount = isCurrent
            )
        }
    }

    suspend fun requestAuth(
        device: CardLinkClient,
        expectedStamp: String,
        password: String,
        timestamp: Int
    ): BookStatus? {
        // getToken is retried with backoff while the current mac still equals expectedStamp, and
        // the third lambda treats a null result as one to retry.
        val result = ConnectionPolicy.retryWithBackoff(
            { getToken(device, timestamp, password) },
            { currentMac() == expectedStamp },
            { it == null }
        )
        // Success yields the status. No result or AccountChanged yields null, which callers treat
        // as stale. Any other result throws the auth-failed message.
        return when (result) {
            is StatusResult.Success -> result.status
            null, StatusResult.AccountChanged -> null
            else -> throw ConnectionException(application.getString(R.string.err_auth_failed))
        }
    }

    /**
     * Clears cached token state, resets the card entries and marks the book unbound.
     * recordDisconnect reads connectedAt before disconnect is called.
     */
    suspend fun reconnect(device: CardLinkClient, mac: String, expectedStamp: String) {
        tokenStore.clearEntry(expectedStamp)
        deviceStore.syncPending(mac, expectedStamp)
        state.setCardEntry(mac, expectedStamp)
        state.resetCardEntry(mac, expectedStamp, null)
        editBook2(mac, UnbindBookAction(device))
        recordDisconnect(device.connectedAt(), device.macAddress())
        device.disconnect()
    }

    // =========================================================================
    // Card lifecycle
    // =========================================================================

    /**
     * Binding flow: checks the card MAC and the current account, resolves who
     * owns the card, binds, unbinds or skips accordingly, then connects.
     *
     * Returns false when the attempt went stale or ended without binding.
     */
    suspend fun bindCard(
        link: CardLinkClient,
        identity: CardIdentity,
        sequence: Int,
    ): Boolean {
        val context: Context = application
        // A card whose identity mac does not match the link's mac is refused, with only masked
        // macs logged.
        if (!CardMac.matches(identity.mac, link.mac())) {
            val message = "card identity mac mismatch link=" + LogMask.mac(link.mac()) +
                " identity=" + LogMask.mac(identity.mac)
            Timber.k("CardDevice")
            Timber.b(message)
            throw CardBindException(context.getString(2132018191))
        }
        val account = currentCardSerial()
            ?: throw CardBindException(context.getString(2132018268))

        // A null from requestAuth means the account changed or no status came back, and binding
        // stops with false.
        val deviceInfo = requestAuth(link, identity.cardId, account, sequence) as CardDeviceInfo?
            ?: return false
        // The same staleness test follows every suspending step below: a changed generation, a
        // dropped link or a different account serial returns false.
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }
        val ownership = CardOwnership.resolve(deviceInfo, account, identity.cardId)
        // Unavailable ownership throws. Every other state continues.
        if (ownership == CardOwnershipState.Unavailable) {
            throw CardBindException(context.getString(2132018190))
        }
        val ownedBySelf = ownership == CardOwnershipState.OwnedBySelf
        val locallyBound = bindingStore.isBound(account, identity.cardId)
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }

        // Owned by another account: any local bound flag is cleared and the mac leaves
        // ownedCardMacs. explicitlyConnected is true only when the registry entry has this link's
        // connectionId. handleOwnedByOther then gets the prompt, release and disconnect callbacks.
        // This branch always returns false.
        if (ownership == CardOwnershipState.OwnedByOther) {
            if (locallyBound) {
                bindingStore.clearBound(account, identity.cardId)
            }
            if (needsRefresh(link, sequence) || currentCardSerial() != account) {
                return false
            }
            ownedCardMacs.update { it - CardMac.normalize(link.mac()) }
            val connection = connectionRegistry.connections().states.value[CardMac.normalize(link.mac())]
            val explicitlyConnected =
                connection?.takeIf { it.connectionId == link.connectionId() }?.explicitlyConnected == true
            CardOwnership.handleOwnedByOther(
                explicitlyConnected,
                { promptOwnedByOther(identity, deviceInfo, link, account, sequence) },
                { releaseLink(account, link) },
                { link.disconnect() },
            )
            return false
        }

        ownedCardMacs.update { it + CardMac.normalize(link.mac()) }
        // Three states: null means no pending-unbind record, and true or false is the stored flag.
        val pendingUnbind: Boolean? = bindingStore.getPendingUnbind(account, identity.cardId)

        if (ownership == CardOwnershipState.Unbound) {
            val binding = bindingApi.fetchBindings(account).findByMac(link.mac())
            val boundCardId = binding?.cardId
            // Both ids are compared after trimming. Example: " C1" on the server and "C1" locally
            // count as the same card.
            val boundToThisCard = boundCardId != null &&
                boundCardId.trim().takeIf { it.isNotEmpty() } ==
                identity.cardId.trim().takeIf { it.isNotEmpty() }
            if (needsRefresh(link, sequence) || currentCardSerial() != account) {
                return false
            }
            val connection = connectionRegistry.connections().states.value[CardMac.normalize(link.mac())]
            val explicitlyConnected =
                connection?.takeIf { it.connectionId == link.connectionId() }?.explicitlyConnected == true
            val hasPendingUnbind = pendingUnbind != null

            // A pending unbind resumes; a server binding to another card binds only
            // when the user connected explicitly; a stale own binding is released.
            var action = UnbindReason.ResumeUnbind
            // Worked cases: pendingUnbind true resumes the unbind. False or null with the server
            // binding on another card gives Bind when explicitly connected, else Skip. Server
            // binding on this card with no record gives Release. Server binding on this card with
            // the flag false keeps ResumeUnbind.
            if (pendingUnbind != true) {
                if (!boundToThisCard) {
                    action = if (explicitlyConnected) UnbindReason.Bind else UnbindReason.Skip
                } else if (!hasPendingUnbind) {
                    action = UnbindReason.Release
                }
            }
            if (action == UnbindReason.Skip) {
                val message = "skip binding card not explicitly connected mac=" + LogMask.mac(link.mac())
                Timber.k("CardDevice")
                Timber.d(message)
                // runSafely wraps the disconnect, and binding ends with false.
                CardCalls.runSafely { link.disconnect() }
                return false
            }
            // ResumeUnbind and Release go to unbindCard, with reset true only when the stored flag
            // is true. Both return false.
            if (action != UnbindReason.Bind) {
                unbindCard(link, account, identity.cardId, sequence, action, pendingUnbind == true)
                return false
            }
        }

        // Already bound both locally and on the server: a pending-unbind record is cleared, and
        // the result of attemptConnect is returned directly.
        if (locallyBound && ownedBySelf) {
            if (pendingUnbind != null) {
                bindingStore.setPendingUnbind(account, identity.cardId, null)
            }
            return attemptConnect(link, account, identity.cardId, sequence)
        }
        // When this account does not own the card yet, it is bound on the server first. A false
        // result throws CardBindFailure.
        if (!ownedBySelf) {
            val bound = bindingRepository.bind(
                identity.cardId,
                DeviceRegistration(type = "ideaCard", mac = link.mac()),
            )
            if (!bound) {
                throw CardBindFailure("bind failed", 0)
            }
        }
        if (pendingUnbind != null) {
            bindingStore.setPendingUnbind(account, identity.cardId, null)
        }
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }
        link.setActive(true)
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }
        refreshSession(link, identity.cardId, account, sequence)
        // Only a still-fresh attempt records the pending authorization and returns true. The Bound
        // event is dispatched only for the currently bound device.
        if (!needsRefresh(link, sequence) && currentCardSerial() == account) {
            registerPending(link, account, sequence, identity.cardId)
            if (isCurrentDevice(link.mac())) {
                events.dispatch(CardEvent.Bound)
            }
            return true
        }
        return false
    }

    fun currentAccount(): String? {
        // A blank or whitespace-only stored account is treated as none.
        val account = getPreferences(application).storedAccount()
        return account?.trim()?.takeIf { it.isNotEmpty() }
    }

    suspend fun beginSync(user: String) {
        if (!PermissionChecker.instance.now(application)) return
        prepareAdapter()
        val card = user.trim()
        val environment = bookRepository.findSession(card)
        val isCallActive = environment?.callActive?.flow?.value == true
        val isCardConnected = environment?.connectionState?.flow?.value == ConnectionState.Connected
        // A non-null result means the device is in a state that blocks syncing, such as recording
        // or an active call.
        val uiState = StateEvaluator.mapCallState(
            mode = ConnectionMode.Idle,
            connectionState = operationLock2(card).state,
            isConferenceActive = isCallActive,
            isLeConnected = isCardConnected
        )
        // An empty card key or a blocking state is reported through notifyFailure. DeviceRecording
        // gets its own message, and every other case gets a generic one.
        if (card.isEmpty() || uiState != null) {
            val message = if (uiState == ErrorCode2.DeviceRecording) {
                application.getString(2132018159)
            } else {
                application.getString(2132018193)
            }
            notifyFailure(message, true)
            return
        }
        cardPolicy.executeWithRetry(card, RecordingTask(this, card))
    }

    suspend fun connect(mac: String, password: String, roomId: String?) {
        if (!PermissionChecker.instance.now(application)) {
            return
        }
        val user = currentAccount() ?: return
        val generation = this.generation
        // The attempt is keyed by normalizeKey(password), and activeKeys holds that key for the
        // length of the attempt.
        val card = normalizeKey(password)
        // Only one connection attempt per card key runs at a time.
        if (roomId == null || roomId != buildKey() || !activeKeys.add(card)) {
            return
        }
        try {
            // deviceSync gets 30 s. A timeout yields null, which is reported as a connect failure.
            val device = withTimeoutOrNull(30000L) {
                deviceSync(mac, password, user, generation)
            }
            if (device == null) {
                notifyFailure(application.getString(2132017337), true)
                return
            }
            val auth = requestAuth(device, mac, user, generation) ?: return
            // checkBinding picks the path. WaitForToken reports a failure in the background,
            // AlreadyBound and RebindOldCard go through the rebind continuation, and BindNewCard
            // binds with the device's identity.
            when (ConnectionPolicy.checkBinding(auth, user, mac)) {
                BindingAction.WaitForToken -> {
                    bindInBackground(
                        device,
                        UserMessage(
                            Objects.requireNonNull(application.getString(2132018190)),
                            true
                        ),
                    )
                }
                BindingAction.AlreadyBound, BindingAction.RebindOldCard -> {
                    val message = FlowRunner.connect(
                        ConfirmRebindFailureContinuation(this, device, user, mac, generation, null)
                    )
                    // The continuation's message is reported only while the generation is
                    // unchanged and the device is still connected.
                    if (message != null && !needsRefresh(device, generation)) {
                        bindInBackground(device, message)
                    }
                }
                BindingAction.BindNewCard -> {
                    // A missing identity throws here. The catch below then reports a failure only
                    // if the generation and account are unchanged.
                    val identity = device.identityState().flow.value
                        ?: throw IllegalArgumentException("Required value was null.")
                    bindCard(device, identity as CardIdentity, generation)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Report only if nothing changed while the attempt was running.
            if (generation == this.generation && currentAccount() == user) {
                notifyFailure(application.getString(2132017337), true)
            }
        } finally {
            // Runs on success, failure and cancellation alike, so the card key is always released
            // for the next attempt.
            activeKeys.remove(card)
        }
    }

    suspend fun removeOfflineCard(index: Int, bookId: String): Boolean {
        // An index of 0 or below, or a blank book id, returns false before any device work.
        if (index <= 0 || bookId.isBlank()) return false
        val client = getConnectedSession() ?: return false
        val token = operationLock2((client as CardSdkClientHolder.CardSdkClientLink).mac)
        val token2 = token.acquire(CardOperation.Transferring) ?: return false
        return try {
            client.deleteOfflineFile(index, bookId)
            val authSn = client.identityState().identity.value?.authSN
            // The token store is updated only when the card reports a non-blank authSN. The
            // deletion itself still counts as success without one.
            if (authSn != null && authSn.isNotBlank()) {
                tokenStore.updateEntry(authSn, index, bookId)
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.Forest.tag("CardDevice")
            Timber.Forest.b("delete offline file failed sn=$index ${e.message}")
            false
        } finally {
            // Release the operation lock even when the coroutine was cancelled.
            withContext(NonCancellable) {
                token.release(token2)
            }
        }
    }

    suspend fun syncCurrentBook() {
        // Removing the book's key from pendingKeys before the explicit attempt means a later
        // restore notice will not schedule a reattach for it.
        if (!HardwareEntryAccess.instance.computeEnabled(application)) return
        val bookId = bookRepository.bookState().id.value ?: return
        MacFormat.normalizeMac(bookId)?.let { pendingKeys.remove(it) }
        cardPolicy.runAttempt(
            stepId = ScanSession(bookId, 0),
            stepLabel = SyncStepLabel(0),
            operation = CardDisconnectCoroutine(this, bookId, null),
        )
    }

    suspend fun editBook(
        bookId: String,
        transform: (CardBoundBook) -> CardBoundBook?,
    ) {
        val r = bookRepository2
        // The transform runs inside the DataStore edit, which applies read-modify-write edits one
        // at a time.
        PreferencesEditKt.edit(
            dataStore = r.dataStore,
            transform = CardBookStoreEditCoroutine(r, bookId, transform, null),
        )
        // The forced refresh makes cardSettings see the edited book right away.
        cardSettings.refresh(force = true)
    }

    suspend fun bindInBackground(
        client: CardLinkClient,
        failure: UserMessage,
    ) {
        // A failure on the current device goes to onConnectFailed and becomes visible to the user.
        // Other devices only log a masked mac. Both paths then have ClientTasks run a connection
        // check on the client.
        if (isCurrentDevice(client.macAddress())) {
            onConnectFailed(failure)
        } else {
            val key = LogMasks.maskSecret(client.macAddress())
            Timber.Forest.tag("CardDevice")
            Timber.Forest.b("background card binding failed mac=$key: ${failure.detail}")
        }
        ClientTasks.run { client.checkConnection() }
    }

    suspend fun unbindCard(
        client: CardLinkClient,
        bookId: String,
        authSn: String,
        generation: Int,
        reason: UnbindReason,
        reset: Boolean,
    ) {
        // Release needs no operation lock. It marks the book released, clears the device entry and
        // runs a connection check, then returns.
        if (reason == UnbindReason.Release) {
            val key = LogMasks.maskSecret(client.macAddress())
            Timber.Forest.tag("CardDevice")
            Timber.Forest.d("card unbound on server, release mac=$key")
            editBook(bookId, ReleasedBookTransform(this, client, generation))
            val mac = client.macAddress()
            clearDevice(client.handle(), mac)
            ClientTasks.run { client.checkConnection() }
            return
        }
        val key = LogMasks.maskSecret(client.macAddress())
        Timber.Forest.tag("CardDevice")
        Timber.Forest.d("resume card unbind mac=$key reset=$reset")
        val token = operationLock2(client.macAddress())
        val token2 =
            token.acquire(CardOperation.Formatting)
                ?: throw ConnectionException(application.getString(R.string.card_unbind_in_progress))
        try {
            client.unbind(reset, true)
            // Only reconnect when no newer bind has started and the book is still the current one.
            if (generation == bindGeneration && currentBookId() == bookId) {
                if (reset || !needsRefresh(client, generation)) {
                    reconnect(client, bookId, authSn)
                }
            }
        } finally {
            // Release the operation lock even when the coroutine was cancelled.
            withContext(NonCancellable) {
                token.release(token2)
            }
        }
    }

    /**
     * These helpers take the binder explicitly and reach its private members, which lets outside
     * callers build on the binder's state without widening its API.
     */
    companion object {
        /**
         * Verifies the link session is still active.
         *
         * @throws ConnectionException if the session is unavailable
         */
        fun verifyConnection(binder: CardBinder, authorization: CardLinkAuthorization, client: CardLinkClient) {
            // Each condition must hold: the repository returns this same client instance, the
            // session is open and Connected, the stored authorization equals this one, and
            // ConnectionHelper accepts it for the current generation and book. Any failure throws.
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
            // Reads, merges and compareAndSets, retrying when another writer changed the map in
            // between, so no concurrent update is lost.
            do {
                val current = sessions.value
            } while (!sessions.compareAndSet(current, ConnectionHelper.merge(current, map) { _, link -> link.isLinkActive() }))
            val channel = binder.bindChannel
            do {
                val current = channel.value
            } while (!channel.compareAndSet(current, ConnectionHelper.merge(current, map) { _, link -> link.isLinkActive() }))
            // For links that are no longer active, Recording and Listing states are reset only if
            // their lock is idle.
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

        /**
         * refreshFiles bumps sequence, so an older refresh fails this check even with the same uid
         * and generation.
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
            // Throws the not-connected message unless the link is fresh for that generation, the
            // uid matches, the identity equals expected, and the link is Connected.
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
            val last = binder.cardBinder.bindCard(
                cardName, DeviceBindingMeta(deviceType = "ideaCard", mac = waitFor.getMac())
            )
            // A failed server bind throws. A stale link or a changed uid after binding returns
            // without storing anything.
            if (!last) throw CardBindException("bind failed", 0)
            if (binder.needsRefresh(waitFor, generation) || binder.currentUid() != id) return
            val display = cardName?.trim()?.ifEmpty { null }
            val uid = id.trim()
            scope.setCardEntry(id, cardName, null)
            // Stored only when both the trimmed name and the trimmed uid are non-empty.
            if (display != null && uid.isNotEmpty()) {
                scope.context.dataStore.edit(AddPendingWipeCardAction(uid, display))
            }
            val result = binder.attemptConnect(waitFor, id, cardName.orEmpty(), generation)
            // Firmware work starts only after attemptConnect returned true and the link is still
            // fresh.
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
            val uid = event.mac.safeUpper()
            val card = binder.operationLock2(key)
            when (val device = event.event) {
                is BleDeviceEvent.BluetoothStateEvent -> {
                    if (device.state == BluetoothState.Ready) {
                        // Ready handling is launched on IO, and this method returns without
                        // waiting for it.
                        binder.launch(Dispatchers.IO) {
                            binder.handleDeviceReady(event)
                        }
                    }
                }

                is BleDeviceEvent.DeviceRecordIntentEvent -> {
                    // Only Start intents count. The timestamp is stored only when the permission
                    // check passes, but recording starts on the lock either way.
                    if (device.intent.mode != CardMode.Start) return
                    val nearField = PermissionChecker.instance.computeEnabled(binder.application)
                    if (nearField) binder.lastSeenTimes[uid] = System.currentTimeMillis()
                    card.startRecording()
                }

                is BleDeviceEvent.FlashNoteEvent -> {
                    // A Start action starts recording. Any other action resets Recording only if
                    // the lock is idle.
                    if (device.event.action == FlashAction.Start) card.startRecording() else card.resetIfIdle(
                        TransferState.Recording
                    )
                }

                is BleDeviceEvent.RecordEvent -> {
                    // Keeps the latest record event per upper-cased mac, overwriting any earlier
                    // one with the current time.
                    binder.bindChannel.update { old ->
                        old + (uid to CardRecordState(
                            key,
                            event.linkGen,
                            device.event,
                            System.currentTimeMillis()
                        ))
                    }
                    if (device.event.action == CardAction.Start) card.startRecording()
                    // Both Stop and Cancel end recording in the same way.
                    if (device.event.action == CardAction.Stop || device.event.action == CardAction.Cancel) {
                        card.resetIfIdle(TransferState.Recording)
                    }
                }

                else -> {}
            }
        }
    }
}
