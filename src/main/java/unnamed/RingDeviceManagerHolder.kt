package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.prirelia.ring.sdk.ConnectionState
import com.prirelia.ring.sdk.RingDeviceManager
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * The app's one ring manager: scans for rings, connects the one the user picks through the ring
 * SDK's [RingDeviceManager], and keeps the connected rings by device id.
 */
class RingDeviceManagerHolder(context: Context) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {
    val appContext: Context = context.applicationContext
    val sdkManager = RingDeviceManager(appContext)

    /** The signed-in user the rings belong to (the trimmed uid), null when signed out. */
    private val activeUserState = MutableStateFlow(ConfigManager.getInstance(appContext).uid?.trim()?.takeIf(String::isNotEmpty))
    val activeUser: StateFlow<String?> = activeUserState.asStateFlow()

    /** The rings the running scan has heard, each once (a ring heard again replaces its entry). */
    val scanResults: SnapshotStateList<ScanDevice> = mutableStateListOf()
    private val scanningState = MutableStateFlow(false)
    val scanning: StateFlow<Boolean> = scanningState.asStateFlow()
    private val scannedRings = MutableSharedFlow<ScanDevice>(extraBufferCapacity = 16)
    /** Each ring the scans hear, as they hear it (the connection history keeps its signal). */
    val scanDevices: SharedFlow<ScanDevice> = scannedRings

    /** The connected rings by device id, each kept by its RingClientHolder. */
    private val bindingsState = MutableStateFlow<Map<String, RingClientHolder>>(emptyMap())
    val bindings: StateFlow<Map<String, RingClientHolder>> = bindingsState.asStateFlow()
    val clientsFlow: StateFlow<List<RingClientHolder>> =
        bindings.map { it.values.toList() }.stateIn(this, SharingStarted.Eagerly, emptyList())

    /** The ring the screens show: the one connected last, while it is connected. */
    private val selectedDeviceIdState = MutableStateFlow<String?>(null)
    val selectedDeviceIdFlow: StateFlow<String?> = selectedDeviceIdState.asStateFlow()

    /** The held rings' connection as the firmware upgrade screen reads it (connection.isConnected). */
    val connection get() = this

    /** Whether a held ring is connected. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val isConnected: StateFlow<Boolean> = bindings.flatMapLatest { holders ->
        if (holders.isEmpty()) flowOf(false)
        else combine(holders.values.map { it.connectionStates }) { states -> states.any { it == ConnectionState.Connected } }
    }.stateIn(this, SharingStarted.Eagerly, false)

    /** The screens that keep the ring connection in use (openConnection), by tag. */
    private val connectionUsers = mutableListOf<String>()

    val currentDevice: RingClientHolder? get() = bindings.value[selectedDeviceIdState.value]

    fun getSelectedHolder(): RingClientHolder =
        bindings.value[selectedDeviceIdState.value] ?: clientsFlow.value.firstOrNull() ?: error("No ring is connected")

    /** Shows a connected ring under the name it was given. */
    fun rebindDevice(deviceId: String, name: String) {
        bindings.value[deviceId]?.setCustomName(name)
    }

    /**
     * Connects the ring of the running scan that has [deviceName]; a ring that records keeps the
     * connection it has.
     */
    suspend fun connectDevice(deviceName: String): ConnectResult {
        if (clientsFlow.value.any { it.bindingMutex.activeSession != null }) return ConnectResult.RecordingInProgress
        val device = scanResults.toList().firstOrNull { it.name == deviceName } ?: return ConnectResult.NotFound
        return when (connectScannedDevice(device)) {
            is SyncResult2.Failure -> ConnectResult.Failed
            else -> ConnectResult.Connected
        }
    }

    /** Marks the ring connection in use by [tag] until the returned handle closes; the last close stops the scan. */
    fun openConnection(tag: String): AutoCloseable {
        synchronized(connectionUsers) { connectionUsers += tag }
        return AutoCloseable {
            val last = synchronized(connectionUsers) { connectionUsers.remove(tag) && connectionUsers.isEmpty() }
            if (last) launch { stopScan() }
        }
    }

    /** Starts a scan unless one runs; the results of an earlier scan are dropped. */
    fun startScan() {
        if (!scanningState.compareAndSet(false, true)) return
        scanResults.clear()
        launch(Dispatchers.IO) {
            Timber.tag("RingDeviceManagerHolder").d("sdk.scan begin")
            try {
                sdkManager.scan { device -> onScanned(device) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.tag("RingDeviceManagerHolder").w(e, "scan failed")
            } finally {
                scanningState.value = false
            }
        }
    }

    private fun onScanned(device: ScanDevice) {
        if (device.isRing) scannedRings.tryEmit(device)
        val index = scanResults.indexOfFirst { it.id == device.id }
        when {
            !device.isRing -> if (index >= 0) scanResults.removeAt(index)
            index >= 0 -> scanResults[index] = device
            else -> scanResults.add(device)
        }
    }

    suspend fun stopScan() {
        if (scanningState.value) StopScanSession(this)
    }

    /** Stops the scan and connects the ring the user picked from its results. */
    suspend fun connectScannedDevice(device: ScanDevice): SyncResult2 {
        if (bindingsState.value.containsKey(device.id)) return SyncResult2.Skipped.INSTANCE
        stopScan()
        return try {
            val client = sdkManager.connectDevice(device.id)
            val holder = newHolder(device.id).apply { bindRing(client, device) }
            bindingsState.update { it + (device.id to holder) }
            selectedDeviceIdState.value = device.id
            SyncResult2.Success.INSTANCE
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.tag("RingDeviceManagerHolder").w(e, "connect ${device.id} failed")
            SyncResult2.Failure(BleErrorCode.OtherBleError)
        }
    }

    private val restoreLock = kotlinx.coroutines.sync.Mutex()

    /**
     * Connects again each ring with a stored binding that no holder keeps (the main screen and the
     * ring connector service call it); a ring out of reach stays unheld until the next call.
     */
    suspend fun restoreDevices() = restoreLock.withLock {
        val bound = appContext.getSharedPreferences("ring_bindings", Context.MODE_PRIVATE).all.keys
            .filter { it.startsWith("bound_") }.map { it.removePrefix("bound_") }
        for (deviceId in bound) {
            if (bindingsState.value.containsKey(deviceId)) continue
            try {
                val client = sdkManager.connectDevice(deviceId)
                val holder = newHolder(deviceId).apply { this.deviceId = deviceId; bindRing(client, null) }
                bindingsState.update { it + (deviceId to holder) }
                selectedDeviceIdState.compareAndSet(null, deviceId)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.tag("RingDeviceManagerHolder").w(e, "restore $deviceId failed")
            }
        }
    }

    /** Shows the connected ring [deviceId] on the ring screens. */
    fun select(deviceId: String) {
        if (bindingsState.value.containsKey(deviceId)) selectedDeviceIdState.value = deviceId
    }

    /** The connected rings are kept here from the start, so they are there once this returns. */
    suspend fun awaitClientHoldersInitialized() = Unit

    /** Disconnects the ring and forgets its binding. */
    suspend fun unbindDevice(deviceId: String) {
        BindingStore(deviceId).clear()
        disconnect(deviceId)
    }

    /** Forgets the ring's stored binding, so the reconnect that follows binds it anew. */
    fun prepareReconnect(deviceId: String) = BindingStore(deviceId).clear()

    /** Connects the ring again in the background (see [reconnect]). */
    fun requestReconnect(deviceId: String) {
        launch { reconnect(deviceId) }
    }

    /**
     * Connects the ring [deviceId] again: a connected ring stays as it is, the holder of a ring
     * whose link dropped takes the new connection, and a ring not held is connected from the
     * last scan.
     */
    suspend fun reconnect(deviceId: String): SyncResult2 {
        val holder = bindingsState.value[deviceId]
        val device = holder?.connectedDevice?.value ?: scanResults.toList().firstOrNull { it.id == deviceId }
        if (holder == null) return device?.let { connectScannedDevice(it) } ?: SyncResult2.Failure(BleErrorCode.OtherBleError)
        if (holder.connectionStates.value == ConnectionState.Connected) return SyncResult2.Skipped.INSTANCE
        return try {
            holder.bindRing(sdkManager.connectDevice(deviceId), device)
            SyncResult2.Success.INSTANCE
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.tag("RingDeviceManagerHolder").w(e, "reconnect $deviceId failed")
            SyncResult2.Failure(BleErrorCode.OtherBleError)
        }
    }

    suspend fun disconnect(deviceId: String) {
        if (!bindingsState.value.containsKey(deviceId)) return
        try {
            sdkManager.disconnectDevice(deviceId)
        } finally {
            bindingsState.value[deviceId]?.releaseRing()
            bindingsState.update { it - deviceId }
            selectedDeviceIdState.compareAndSet(deviceId, null)
        }
    }

    /** The ring the screens show (the intro's default when it picks none), by its serial: the device id. */
    val defaultSn: StateFlow<String?> get() = selectedDeviceIdFlow

    /** The ring being connected and bound: the one connected last. */
    val connectingSn: StateFlow<String?> get() = selectedDeviceIdFlow

    /** The connected ring with the serial [sn] (its device id), null when none is held. */
    fun findBinding(sn: String): RingClientHolder? = bindingsState.value[sn]

    /** Starts a scan for the intro's connect flow (a scan that runs already goes on). */
    fun scanDevices(): SyncResult2 {
        startScan()
        return SyncResult2.Success.INSTANCE
    }

    /**
     * Binds the connected ring of [attempt] to its user on the server and keeps the binding; a
     * ring not connected, or no session for the user, fails the attempt.
     */
    suspend fun connectBinding(attempt: AttemptTracker.Attempt): Result {
        val holder = findBinding(attempt.deviceId) ?: return Result.Failure(BleErrorCode.BindingDeviceInfoUnavailable)
        val repository = RingRepository(appContext as android.app.Application)
        val session = repository.getBindingClient(attempt.userId.orEmpty()) ?: return Result.Failure(BleErrorCode.OtherBindingError)
        val meta = DeviceBindingMeta(bluetoothName = holder.connectedDevice.value?.name, mac = attempt.deviceId, ringSn = attempt.deviceId)
        val result = repository.bindDevice(attempt.deviceId, meta, session)
        if (result is Result.Success) BindingStore(attempt.deviceId).markBound()
        return result
    }

    companion object {
        private val instances = java.util.WeakHashMap<Context, RingDeviceManagerHolder>()

        /** The app's one ring manager (AppComponent provides it once the start part brings it in). */
        fun getInstance(context: Context): RingDeviceManagerHolder =
            synchronized(instances) { instances.getOrPut(context.applicationContext) { RingDeviceManagerHolder(context) } }
    }

    /** A holder for a ring of the active user: its storage opens while it is connected and kept here. */
    private fun newHolder(deviceId: String): RingClientHolder {
        val user = activeUser.value.orEmpty()
        val connected = { bindingsState.value[deviceId]?.connectionStates?.value == ConnectionState.Connected }
        return RingClientHolder(RingStorage(false, SettingMatchPredicate(this, user), connected, BindingStore(deviceId), { OwnerState.OWNED }), user)
    }

    /** What the app keeps of a ring's binding: whether one is stored, and whether its storage awaits a wipe. */
    inner class BindingStore(private val deviceId: String) {
        private val prefs get() = appContext.getSharedPreferences("ring_bindings", Context.MODE_PRIVATE)

        fun bind(): Boolean = prefs.contains("bound_$deviceId")

        fun needsWipe(): Boolean = prefs.getBoolean("wipe_$deviceId", false)

        fun clear() = prefs.edit().remove("bound_$deviceId").remove("wipe_$deviceId").apply()

        fun markBound() = prefs.edit().putBoolean("bound_$deviceId", true).apply()
    }
}
