/*
 * Keeps the state of one ring for one user. It owns the current RingClient, publishes connection,
 * storage, battery, OTA and device-info state as flows, and routes storage binding, recording,
 * naming and firmware update calls to that client. bindRing starts a new bindingStore session,
 * bumps connectionGeneration, installs an event listener, and launches a storage restore and a
 * device-info refresh; disconnect, failConnection, bindDeviceInfo and releaseRing undo that in a
 * similar order. Suspending reads capture the client and session before awaiting and publish only
 * if both are still current afterwards, so late answers from a replaced connection are dropped.
 * Connection transitions and battery samples are emitted under stateLock with a process-wide
 * sequence number.
 */
package unnamed

import com.prirelia.ring.internal.FfiException
import com.prirelia.ring.sdk.BatteryStatus
import com.prirelia.ring.sdk.ConnectionState
import com.prirelia.ring.sdk.RingEvent
import com.prirelia.ring.sdk.RingClient
import com.prirelia.ring.sdk.ScanDevice
import com.prirelia.ring.sdk.SystemControlInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Runs its coroutines in MainScope, which releaseRing cancels; the flows built with stateIn are
 * shared eagerly in this scope, so they start collecting as soon as the holder is constructed.
 */
class RingClientHolder(
    internal val storage: RingStorage,
    private val userId: String,
) : CoroutineScope by MainScope(), RingHolder {
    /**
     * Replaced or cleared by bindRing and the teardown methods; volatile so suspending callers on
     * other threads see the swap when they compare it by identity after an await.
     */
    @Volatile
    internal var ringClient: RingClient? = null

    /**
     * Kept across bindRing calls that pass no device, and cleared by bindDeviceInfo.
     */
    @Volatile
    internal var scanDevice: ScanDevice? = null
    /**
     * Guarded by deviceInfoLock; only one refresh job is tracked, and launching a new one cancels
     * the one before.
     */
    private var deviceInfoRefreshJob: Job? = null

    /**
     * Incremented once per bindRing and captured by the listener and the recording calls, so work
     * started for an older connection can be told apart.
     */
    @Volatile
    override var connectionGeneration: Long = 0L
    var lastSyncTime: Long = 0L
        get() = field
        set(value) {
            field = value
        }
    var lastUpdateTime: Long = 0L
        get() = field
        set(value) {
            field = value
        }
    private var restoreStorageJob: Job? = null

    /**
     * Trimmed when set by bindRing or bindDeviceInfo; while it is blank, no connection events or
     * battery samples are emitted.
     */
    override var deviceId: String = ""
    var deviceName: String = ""
        private set

    internal val bindingStore = SessionManager()
    /**
     * The lambda reads deviceId at call time, so the controller follows later rebinds.
     */
    internal val bindingMutex = RingDeviceController { deviceId }
    private val deviceInfoLock = Any()
    /**
     * Buffers up to 128 events with no replay; when full, tryEmit drops the oldest instead of
     * suspending or failing.
     */
    internal val commandChannel =
        MutableSharedFlow<RingClientEvent>(0, 128, BufferOverflow.DROP_OLDEST)
    val commandFlow: SharedFlow<RingClientEvent> = commandChannel.asSharedFlow()
    internal val eventChannel =
        MutableSharedFlow<RingEvent>(0, 128, BufferOverflow.DROP_OLDEST)
    /**
     * Binding errors raised by handleStorageResult; only 8 are buffered and there is no replay, so
     * a collector that subscribes late misses earlier errors.
     */
    internal val bindingEvents =
        MutableSharedFlow<BindingError>(0, 8, BufferOverflow.DROP_OLDEST)
    /**
     * Replays the last 8 transitions to new collectors, on top of a buffer of 32.
     */
    private val connectionEvents =
        MutableSharedFlow<RingConnectionTransition>(8, 32, BufferOverflow.DROP_OLDEST)
    /**
     * Serializes each state swap with its transition event, and each battery sample, so seq
     * numbers follow the order in which the changes were made.
     */
    private val stateLock = Any()
    private val connectionStateFlow = MutableStateFlow(ConnectionState.Disconnected)
    /**
     * True while a connection attempt is under way; it overrides the shown state in
     * connectionStateCombined and is cleared by any state other than Connecting.
     */
    private val connectingFlag = MutableStateFlow(false)
    private val storageAccessFlow = MutableStateFlow(StorageState.Idle)
    internal val connectedDeviceFlow = MutableStateFlow<ScanDevice?>(null)
    internal val otaRunningFlag = MutableStateFlow(false)
    /**
     * Starts true and is reported as autoReconnectEnabled in every transition event.
     */
    private val recordingFlag = MutableStateFlow(true)
    override val connectionStates: StateFlow<ConnectionState> = connectionStateFlow.asStateFlow()
    override val storageStateFlow: StateFlow<StorageState> = storageAccessFlow.asStateFlow()
    val connectingState: StateFlow<Boolean> = connectingFlag.asStateFlow()
    val connectedDevice: StateFlow<ScanDevice?> = connectedDeviceFlow.asStateFlow()
    val otaRunning: StateFlow<Boolean> = otaRunningFlag.asStateFlow()
    override val recordingFlow: StateFlow<Boolean> = recordingFlag.asStateFlow()
    val eventFlow: SharedFlow<RingEvent> = eventChannel.asSharedFlow()
    val bindingEventFlow: SharedFlow<BindingError> = bindingEvents.asSharedFlow()
    val connectionEventFlow: SharedFlow<RingConnectionTransition> = connectionEvents.asSharedFlow()
    /**
     * Replays the latest sample to new collectors.
     */
    private val batteryEvents =
        MutableSharedFlow<RingBatterySample>(1, 8, BufferOverflow.DROP_OLDEST)
    val batteryEventFlow: SharedFlow<RingBatterySample> = batteryEvents.asSharedFlow()
    /**
     * Example: Disconnected with connectingFlag true shows as Connecting; once
     * setConnectionState(Connected) clears the flag it shows Connected.
     */
    val connectionStateCombined: StateFlow<ConnectionState> =
        combine(connectionStateFlow, connectingFlag, ::displayRingConnectionState)
            .stateIn(this, SharingStarted.Eagerly, ConnectionState.Disconnected)
    internal val batteryStatusFlow = MutableStateFlow<BatteryStatus?>(null)
    /**
     * Held across the whole system info sync, so two refreshes never run that read at the same
     * time.
     */
    private val storageMutex = Mutex()
    private val systemInfoGate = BackoffGate()
    internal val firmwareVersionFlowRef = MutableStateFlow<String?>(null)
    private val hardwareVersionFlowRef = MutableStateFlow<String?>(null)
    private val deviceBtNameFlow = MutableStateFlow<String?>(null)
    private val serialNumberFlowRef = MutableStateFlow<String?>(null)
    val batteryFlowRef: StateFlow<BatteryStatus?> = batteryStatusFlow.asStateFlow()

    /**
     * A null status maps to null rather than to zero.
     */
    val batteryPercent: StateFlow<Int?> = batteryFlowRef
        .map { status -> status?.percent?.toInt() }
        .stateIn(this, SharingStarted.Eagerly, null)

    val firmwareVersion: StateFlow<String?> = firmwareVersionFlowRef.asStateFlow()
    val hardwareVersionFlow: StateFlow<String?> = hardwareVersionFlowRef.asStateFlow()
    val customNameStateFlow = MutableStateFlow<String?>(null)

    // A user-chosen name wins over the name reported by the ring.
    val bluetoothName: StateFlow<String?> = combine(customNameStateFlow, deviceBtNameFlow) { custom, device ->
        custom ?: device
    }.stateIn(this, SharingStarted.Eagerly, null)

    val serialNumber: StateFlow<String?> = serialNumberFlowRef.asStateFlow()

    /**
     * Reads the Bluetooth name and the serial number in parallel and publishes each one only if
     * the session is still current when that read finishes. A failed read yields null, so the
     * matching flow is cleared rather than left stale. The finally block completes the session in
     * bindingStore even when the coroutine is cancelled.
     */
    private suspend fun readBindingInfo(client: RingClient, session: SessionToken) {
        try {
            val readName: suspend () -> String = client::getBtName
            val readSerial: suspend () -> String = client::getSn
            // Example: " Ring " becomes "Ring", and "   " becomes null.
            val normalize: (String?) -> String? = { value -> value?.trim()?.takeIf(String::isNotEmpty) }
            val applyName: (String?) -> Unit = { name ->
                if (bindingStore.isCurrent(session)) {
                    deviceBtNameFlow.value = name
                }
            }
            val applySerial: (String?) -> Unit = { serial ->
                if (bindingStore.isCurrent(session)) {
                    serialNumberFlowRef.value = serial
                }
            }
            // supervisorScope waits for both reads, and a failure in one child does not cancel the
            // other.
            supervisorScope {
                launch { applyName(normalize(readClientField("btName", readName))) }
                launch { applySerial(normalize(readClientField("sn", readSerial))) }
            }
            // The apply lambdas check only the session; this check also compares the client, but
            // it only logs.
            if (ringClient !== client || !bindingStore.isCurrent(session)) {
                DebugLog.logMessage(
                    "ignored stale binding read: deviceId=$deviceId, generation=${session.generation}",
                    "OnPrireLia",
                )
            }
        } finally {
            bindingStore.complete(session)
        }
    }

    /**
     * Returns null for any failure except cancellation, which is rethrown so that cancelling the
     * refresh job still stops this coroutine.
     */
    private suspend fun readClientField(field: String, read: suspend () -> String): String? {
        @Suppress("TooGenericExceptionCaught") try {
            return read()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            DebugLog.logMessage("client device info read failed: field=$field, error=$e", "OnPrireLia")
            return null
        }
    }

    /** The battery read of the device-info refresh, published only for the current session. */
    private suspend fun readBatteryStatus(client: RingClient, session: SessionToken) {
        // A read failure other than cancellation is dropped silently and the previous status
        // stays.
        val status = try { client.getBatteryStatus() } catch (e: CancellationException) { throw e } catch (e: Exception) { return }
        // Publishing goes through updateBatteryStatus, so a refreshed reading also emits a battery
        // sample.
        if (ringClient === client && bindingStore.isCurrent(session)) updateBatteryStatus(status)
    }

    /**
     * Gives whatever systemInfoGate.runExclusiveIf returns, or false when the debug skip flag is
     * set, the client or session is no longer current, or the call throws. The client and session
     * are checked before the gate, in its condition, and again after the read, since either can
     * change while a call is suspended.
     */
    private suspend fun syncSystemInfo(client: RingClient, session: SessionToken): Boolean =
        storageMutex.withLock {
            if (DebugSettings.skipStorageCheck.preference.state.value || ringClient !== client) {
                return@withLock false
            }
            if (!bindingStore.isCurrent(session)) {
                return@withLock false
            }
            @Suppress("TooGenericExceptionCaught") try {
                systemInfoGate.runExclusiveIf(
                    { ringClient === client && bindingStore.isCurrent(session) },
                    {
                        val info = client.getSystemControlInfo()
                        if (ringClient === client && bindingStore.isCurrent(session)) {
                            hardwareVersionFlowRef.value = info.hardwareVersion
                        }
                        true
                    },
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                false
            }
        }

    /**
     * Reads connectingFlag before possibly clearing it, so the emitted transition records whether
     * this change ended a connection attempt. Example: Connecting with the flag true, then
     * Connected, gives an event with silent = true and leaves the flag cleared.
     */
    fun setConnectionState(
        state: ConnectionState,
        reason: BleErrorCode?,
    ) {
        val connecting = connectingFlag.value
        if (state != ConnectionState.Connecting) {
            connectingFlag.value = false
        }
        // getAndUpdate and the emit share the lock so that the from state in each event is the
        // state it actually replaced.
        synchronized(stateLock) {
            val from = connectionStateFlow.getAndUpdate { state }
            emitConnectionEvent(
                from = from,
                to = state,
                connecting = connecting,
                failureCode = reason,
            )
        }
    }

    fun handleStorageResult(result: StorageResult) {
        Timber.Forest.tag("RingClientHolder")
        Timber.Forest.d("storage access result: deviceId=$deviceId, result=$result")
        // Branches follow the declaration order of StorageResult.
        when (result.ordinal) {
            0 -> storageAccessFlow.value = StorageState.Ready
            // These results leave the storage state as it is.
            1, 3, 4, 8 -> Unit
            2 -> storageAccessFlow.value = StorageState.Idle
            5 -> {
                storageAccessFlow.value = StorageState.Unconfirmed
                // tryEmit on a DROP_OLDEST buffer does not fail; with no collector the error is
                // simply lost.
                bindingEvents.tryEmit(
                    BindingError(
                        deviceId = deviceId,
                        code = BleErrorCode.BindingNetworkError,
                    ),
                )
            }

            6 -> {
                storageAccessFlow.value = StorageState.NotOwned
                bindingEvents.tryEmit(
                    BindingError(
                        deviceId = deviceId,
                        code = BleErrorCode.BindingMismatch,
                    ),
                )
            }

            7 -> {
                storageAccessFlow.value = StorageState.WipePending
                bindingEvents.tryEmit(
                    BindingError(
                        deviceId = deviceId,
                        code = BleErrorCode.BindingStorageWipeFailed,
                    ),
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Throws IllegalStateException when there is no client or session, or when either changed
     * while the version was being read; the flow is only updated when the read is still current.
     */
    suspend fun readFirmwareVersion(): String {
        val client = ringClient ?: error("Ring is disconnected")
        val session = bindingStore.currentSession() ?: error("Ring is disconnected")
        val version = client.getVersion()
        if (ringClient === client && bindingStore.isCurrent(session)) {
            firmwareVersionFlowRef.value = version
            return version
        }
        error("Ring connection changed")
    }

    /**
     * Returns false without a client or session; otherwise the result of the system info sync,
     * since the name, serial and battery reads report nothing back.
     */
    suspend fun refreshDeviceInfo(): Boolean {
        val client = ringClient ?: return false
        val session = bindingStore.currentSession() ?: return false
        return refreshDeviceInfo(client, session)
    }

    private suspend fun refreshDeviceInfo(client: RingClient, session: SessionToken): Boolean =
        coroutineScope {
            launch { readBindingInfo(client, session) }
            launch { readBatteryStatus(client, session) }
            syncSystemInfo(client, session)
        }

    fun bindRing(
        client: RingClient,
        device: ScanDevice?,
    ) {
        // Tears down the previous connection's storage work, refresh and listener before swapping
        // in the new client, so events and results from the old client stop reaching this holder.
        storage.invalidate()
        cancelStorageRestore()
        cancelDeviceInfoRefresh()
        ringClient?.clearListener()
        ringClient = client
        bindingMutex.activeSession = null
        // With a null device the previous id, name and scanDevice are kept and republished.
        if (device != null) {
            deviceId = device.id.trim()
            deviceName = device.name
            scanDevice = device
        }
        // The new session must exist before the refresh is launched, since every read there is
        // checked against it.
        val session = bindingStore.start()
        connectedDeviceFlow.value = scanDevice
        setConnectionState(ConnectionState.Connected, null)
        // Bumped after the Connected state is set; the listener is created with the new value.
        connectionGeneration += 1L
        val generation = connectionGeneration
        client.setListener(
            RingClientEventListener(this@RingClientHolder, client, generation)
        )
        // Puts storage into Verifying and starts the retry loop for this connection.
        restoreStorageAccess()
        launchDeviceInfoRefresh(client, session)
    }

    /**
     * Records which ring is targeted without a live client, leaving the holder Disconnected with
     * no session.
     */
    fun bindDeviceInfo(id: String, name: String) {
        storage.invalidate()
        cancelStorageRestore()
        cancelDeviceInfoRefresh()
        ringClient?.clearListener()
        ringClient = null
        bindingStore.reset()
        bindingMutex.activeSession = null
        deviceId = id.trim()
        deviceName = name
        scanDevice = null
        setConnectionState(ConnectionState.Disconnected, null)
        connectedDeviceFlow.value = null
    }

    /**
     * Any earlier restore job is cancelled first, so only one retry loop runs.
     */
    fun restoreStorageAccess() {
        restoreStorageJob?.cancel()
        storageAccessFlow.value = StorageState.Verifying
        restoreStorageJob = launch {
            val job = coroutineContext.job
            // Results from a cancelled job are ignored, so a superseded loop cannot overwrite the
            // storage state.
            val onResult: (StorageResult) -> Unit = { result ->
                if (job.isActive) {
                    handleStorageResult(result)
                }
            }
            try {
                // The attempt number picks the wait, and attempts past 4 reuse the last entry.
                // Example: attempt 2 waits 2000 ms, attempt 7 waits 10000 ms.
                storage.retry(
                    this@RingClientHolder::wipeStorage,
                    { attempt: Int ->
                        delay(storageRestoreDelaysMs[if (attempt <= 4) attempt else 4])
                    },
                    onResult,
                )
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // A failure other than cancellation is logged, with FfiException at a different
                // priority from other exceptions, and reported as WipeFailed through the same
                // guarded callback.
                Timber.Forest.tag("RingClientHolder")
                Timber.Forest.log(
                    if (exception is FfiException) 5 else 6,
                    exception,
                    "storage restore failed: deviceId=$deviceId",
                )
                onResult(StorageResult.WipeFailed)
            }
        }
    }

    /**
     * Returns false without a client or when storage is not ready; otherwise true once the
     * controller call returns, whatever it did.
     */
    suspend fun resumeRecording(recordingId: String): Boolean {
        val client = ringClient ?: return false
        if (!storage.isReady()) {
            return false
        }
        val generation = connectionGeneration
        bindingMutex.resumeDevice(generation, recordingId, DeviceRecorder(client))
        return true
    }

    /**
     * Restarts the restore loop only when a client exists, the state is Connected and storage is
     * WipePending; returns whether it did.
     */
    fun restoreIfWipePending(): Boolean {
        if (ringClient != null &&
            connectionStateFlow.value == ConnectionState.Connected &&
            storageAccessFlow.value == StorageState.WipePending
        ) {
            restoreStorageAccess()
            return true
        }
        return false
    }

    /**
     * Writes the name to the ring, then keeps it as the custom name only if the same client and
     * session are still current. Any failure gives false, and cancellation is rethrown.
     */
    suspend fun setBluetoothName(name: String): Boolean {
        val client = ringClient ?: return false
        val session = bindingStore.currentSession() ?: return false
        @Suppress("TooGenericExceptionCaught") try {
            client.setBtName(name)
            if (ringClient !== client) {
                return false
            }
            val trimmed = name.trim()
            // An all-blank name passes null here; setCustomName also maps it to null, so
            // bluetoothName falls back to the ring's own name.
            return bindingStore.runIfCurrent(session, if (trimmed.length > 0) trimmed else null) {
                setCustomName(name)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return false
        }
    }

    fun setCustomName(name: String?) {
        customNameStateFlow.value = name?.trim()?.takeIf(String::isNotEmpty)
    }

    /**
     * Throws unless a client exists and the state is Connected, and also throws if the client was
     * replaced during the write.
     */
    suspend fun setLight(bytes: ByteArray) {
        val client = ringClient ?: error("Ring is disconnected")
        if (connectionStateFlow.value != ConnectionState.Connected) {
            error("Ring is disconnected")
        }
        client.setLight(bytes)
        if (ringClient === client) {
            return
        }
        error("Ring connection changed")
    }

    /**
     * Any scheme other than NORDIC, ignoring case, throws before the flag is touched. On success
     * the flag stays true until clearOtaFlag resets it.
     */
    suspend fun startOta(
        firmware: ByteArray,
        scheme: String,
    ): Boolean {
        Timber.Forest.tag("RingClientHolder")
        Timber.Forest.d("startOta begin: deviceId=$deviceId, firmwareSize=${firmware.size}, otaScheme=$scheme")
        require(scheme.equals("NORDIC", ignoreCase = true)) {
            "Unsupported OTA scheme: $scheme"
        }
        val client = ringClient ?: return false
        if (otaRunningFlag.value) {
            Timber.Forest.tag("RingClientHolder")
            Timber.Forest.w("startOta skipped because OTA is already running: deviceId=$deviceId")
            return false
        }
        // Set before the call so that a second startOta is refused while this one is in progress.
        otaRunningFlag.value = true
        @Suppress("TooGenericExceptionCaught") try {
            client.startOta("NORDIC", firmware)
            Timber.Forest.tag("RingClientHolder")
            Timber.Forest.d("startOta returned: deviceId=$deviceId, firmwareSize=${firmware.size}")
            return true
        } catch (throwable: Throwable) {
            Timber.Forest.tag("RingClientHolder")
            Timber.Forest.log(
                if (throwable is FfiException) 5 else 6,
                throwable,
                "startOta failed: deviceId=$deviceId, firmwareSize=${firmware.size}, error=${throwable.message}",
            )
            otaRunningFlag.value = false
            throw throwable
        }
    }

    /**
     * Requires a client and ready storage; a failure of the client call propagates to the caller.
     */
    suspend fun startRecording(): Boolean {
        val client = ringClient ?: return false
        if (!storage.isReady()) {
            return false
        }
        client.startRecording()
        return true
    }

    /**
     * Captures the client, generation and session up front. The controller receives a check lambda
     * and a start lambda that both compare them with the current values, so recording starts only
     * on the connection it was requested for. Returns true once withConnectionCheck returns.
     */
    suspend fun startRecordingSession(recordingId: String): Boolean {
        val client = ringClient ?: return false
        val generation = connectionGeneration
        val session = bindingStore.currentSession() ?: return false
        bindingMutex.withConnectionCheck(
            recordingId,
            DeviceRecorder(client),
            {
                ringClient === client &&
                    connectionGeneration == generation &&
                    bindingStore.isCurrent(session)
            },
            {
                if (ringClient === client &&
                    connectionGeneration == generation &&
                    bindingStore.isCurrent(session)
                ) {
                    client.startRecording()
                }
            },
        )
        return true
    }

    /**
     * Formats the file system, then lets wipeAndVerifyRingStorage list the files with the
     * storageWipeDelaysMs waits while the client and session are still current. Having no client
     * or session, or taking longer than 20 seconds, gives false.
     */
    internal suspend fun wipeStorage(): Boolean {
        val client = ringClient ?: return false
        val session = bindingStore.currentSession() ?: return false
        return withTimeoutOrNull(20000L) {
            client.formatFs()
            wipeAndVerifyRingStorage({ ringClient === client && bindingStore.isCurrent(session) }, storageWipeDelaysMs) { client.listFilesFull() }
        } ?: false
    }

    /**
     * Resumes on the client directly, with no recording id or generation.
     */
    override suspend fun resumeRecording(): Boolean {
        val client = ringClient ?: return false
        if (!storage.isReady()) {
            return false
        }
        client.resumeRecording()
        return true
    }

    /**
     * Wraps storage.tryBind, passing wipeStorage as the wipe step; an exception becomes
     * WipeFailed. A Ready result stops the restore loop, since access is already granted, and
     * every result goes through handleStorageResult.
     */
    suspend fun bindStorage(
        force: Boolean,
        key: suspend () -> Boolean,
        owner: suspend () -> Unit,
    ): StorageResult {
        val result = try {
            storage.tryBind(force, key, owner, ::wipeStorage)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.Forest.tag("RingClientHolder")
            Timber.Forest.log(
                if (exception is FfiException) 5 else 6,
                exception,
                "storage bind failed: deviceId=$deviceId",
            )
            StorageResult.WipeFailed
        }
        if (result == StorageResult.Ready) {
            restoreStorageJob?.cancel()
            restoreStorageJob = null
        }
        handleStorageResult(result)
        return result
    }

    /**
     * Uses the same lock as launchDeviceInfoRefresh, so a job being installed is not missed.
     */
    fun cancelDeviceInfoRefresh() {
        synchronized(deviceInfoLock) {
            deviceInfoRefreshJob?.cancel()
            deviceInfoRefreshJob = null
        }
    }

    /**
     * Also resets the storage state to Idle, which each teardown path relies on.
     */
    fun cancelStorageRestore() {
        restoreStorageJob?.cancel()
        restoreStorageJob = null
        storageAccessFlow.value = StorageState.Idle
    }

    /**
     * Detaches the listener but keeps the client and the session.
     */
    fun clearListeners() {
        ringClient?.clearListener()
    }

    /**
     * The same teardown as disconnect, but without publishing a state, and then cancels the
     * holder's scope; after this, launch starts nothing and the eagerly shared flows stop
     * updating.
     */
    fun releaseRing() {
        storage.invalidate()
        cancelStorageRestore()
        cancelDeviceInfoRefresh()
        ringClient?.clearListener()
        ringClient = null
        bindingStore.reset()
        bindingMutex.activeSession = null
        cancel()
    }

    /**
     * Drops a repeat of the same state unless it is Connecting, and drops everything while
     * deviceId is blank. Example: Connected to Connected emits nothing, while Connecting to
     * Connecting emits an event.
     */
    private fun emitConnectionEvent(
        from: ConnectionState,
        to: ConnectionState,
        connecting: Boolean,
        failureCode: BleErrorCode?,
    ) {
        if (from == to &&
            to != ConnectionState.Connecting
        ) {
            return
        }
        val name = deviceId.takeIf(String::isNotBlank) ?: return
        connectionEvents.tryEmit(
            RingConnectionTransition(
                deviceId = name,
                accountId = userId,
                seq = ringEventSequence.incrementAndGet(),
                from = from,
                to = to,
                silent = connecting,
                otaRunning = otaRunningFlag.value,
                autoReconnectEnabled = recordingFlag.value,
                failureCode = failureCode,
                atMillis = System.currentTimeMillis(),
            ),
        )
    }

    fun clearOtaFlag() {
        otaRunningFlag.value = false
    }

    /**
     * Returns null without a client or session, or when retryWithBackoff yields null. Each attempt
     * is limited to timeoutMs, and the gate is given a condition that checks that the client and
     * session are still current.
     */
    suspend fun readSystemControlInfo(timeoutMs: Long): SystemControlInfo? {
        val client = ringClient ?: return null
        val session = bindingStore.currentSession() ?: return null
        val info = systemInfoGate.retryWithBackoff(
            session.generation,
            { ringClient === client && bindingStore.isCurrent(session) },
            { withTimeout(timeoutMs) { client.getSystemControlInfo() } },
        ) as SystemControlInfo?
        if (info != null) {
            hardwareVersionFlowRef.value = info.hardwareVersion
            return info
        }
        return null
    }

    /**
     * True only when the state is Connected, a session exists and the gate's lastTimestamp equals
     * that session's generation.
     */
    fun isActiveBinding(): Boolean {
        if (connectionStateFlow.value == ConnectionState.Connected) {
            val session = bindingStore.currentSession()
            if (session != null) {
                val lastGeneration = systemInfoGate.lastTimestamp
                if (lastGeneration != null && lastGeneration == session.generation) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Created lazily so that it is recorded as the tracked job, and the previous one cancelled,
     * before it starts running.
     */
    fun launchDeviceInfoRefresh(client: RingClient, session: SessionToken) {
        val refreshJob = launch(start = CoroutineStart.LAZY) {
            refreshDeviceInfo(client, session)
        }
        synchronized(deviceInfoLock) {
            deviceInfoRefreshJob?.cancel()
            deviceInfoRefreshJob = refreshJob
        }
        refreshJob.start()
    }

    /**
     * Always moves to Connecting and emits a transition, even from Connecting, since
     * emitConnectionEvent does not skip repeats of that state. Storage is invalidated and the
     * restore loop stopped first.
     */
    fun beginConnecting(connecting: Boolean) {
        storage.invalidate()
        cancelStorageRestore()
        connectingFlag.value = connecting
        synchronized(stateLock) {
            val from = connectionStateFlow.getAndUpdate { ConnectionState.Connecting }
            emitConnectionEvent(
                from = from,
                to = ConnectionState.Connecting,
                connecting = connecting,
                failureCode = null,
            )
        }
    }

    /**
     * Drops the client and session, then publishes Disconnected with no failure code.
     */
    fun disconnect() {
        storage.invalidate()
        cancelStorageRestore()
        cancelDeviceInfoRefresh()
        ringClient?.clearListener()
        ringClient = null
        bindingStore.reset()
        bindingMutex.activeSession = null
        setConnectionState(ConnectionState.Disconnected, null)
        connectedDeviceFlow.value = null
    }

    /**
     * The same teardown as disconnect, but publishes Failed and carries the given code in the
     * transition event.
     */
    fun failConnection(code: BleErrorCode) {
        storage.invalidate()
        cancelStorageRestore()
        cancelDeviceInfoRefresh()
        ringClient?.clearListener()
        ringClient = null
        bindingStore.reset()
        bindingMutex.activeSession = null
        setConnectionState(ConnectionState.Failed, code)
        connectedDeviceFlow.value = null
    }

    /**
     * Does no storage check, and returns true once the controller call returns.
     */
    suspend fun pauseRecording(recordingId: String): Boolean {
        val client = ringClient ?: return false
        val generation = connectionGeneration
        bindingMutex.pauseDevice(generation, recordingId, DeviceRecorder(client))
        return true
    }

    /**
     * Runs under stateLock so the sample's seq is ordered with connection transitions. The status
     * flow is updated even when deviceId is blank; only the sample is skipped.
     */
    fun updateBatteryStatus(status: BatteryStatus) {
        synchronized(stateLock) {
            batteryStatusFlow.value = status
            deviceId.takeIf(String::isNotBlank)?.let { stableId ->
                batteryEvents.tryEmit(
                    RingBatterySample(
                        deviceId = stableId,
                        accountId = userId,
                        status = status,
                        atMillis = System.currentTimeMillis(),
                        seq = ringEventSequence.incrementAndGet(),
                    ),
                )
            }
        }
    }
}

/** Orders the holders' connection events and battery samples. */
internal val ringEventSequence = java.util.concurrent.atomic.AtomicLong()

/** Waits between storage restore attempts, by attempt (the last repeats). */
internal val storageRestoreDelaysMs = longArrayOf(0L, 1000L, 2000L, 5000L, 10000L)

/** Waits between the listings that check a wiped ring is empty. */
internal val storageWipeDelaysMs = longArrayOf(200L, 500L, 1000L)

/** A connection being set up shows as Connecting whatever the last state was. */
internal fun displayRingConnectionState(state: ConnectionState, connecting: Boolean): ConnectionState =
    if (connecting) ConnectionState.Connecting else state
