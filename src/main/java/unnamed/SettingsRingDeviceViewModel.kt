package unnamed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.BatteryStatus
import com.prirelia.ring.sdk.ConnectionState
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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

/** Where the account binding of the shown ring stands (the screen switches to Rebinding while a confirmed rebind reconnects). */
enum class RingBindState { Idle, Rebinding, Bound }

/** The steps of a reconnect the screen asked for; the screen shows Connecting for the middle three and Failed for the last. */
enum class ReconnectPhase { Idle, Requested, Preparing, Reconnecting, Failed }

/** What the screen's status area shows, by ordinal: the battery, connecting, failed, stopped, Bluetooth off, permission missing. */
enum class ConnectionPresentation { Ready, Connecting, Failed, Stopped, BluetoothOff, PermissionRequired }

/** The check of the shown ring's ownership and storage, by ordinal as the status area reads it. */
enum class ScanStateValue { Idle, Verifying, Verified, Unreachable, NotBound, WipePending }

enum class CardBindingRegistrationResult { SUCCESS, AI_SHELL_OTHER_BOUND }

/** The outcome of connecting a device picked on the screen. */
sealed class ConnectDeviceResult {
    object Connected : ConnectDeviceResult()
    object Busy : ConnectDeviceResult()
    object NotFound : ConnectDeviceResult()
    object Failed : ConnectDeviceResult()
    object CardDevice : ConnectDeviceResult()
}

/** A rebind of [deviceId] to the signed-in account, waiting for the user's confirmation. */
data class RebindRequest(val deviceId: String)

class RingRebindManager {
    var pendingRequest: RebindRequest? = null

    /** Confirms [request] when it is the pending one; the pending request is taken either way. */
    fun confirm(request: RebindRequest): RebindRequest? = pendingRequest.takeIf { it == request }.also { pendingRequest = null }
}

/** Shows a device asked for by the screen's start, once the ring holders are there; [loading] covers the screen meanwhile. */
class DisplayDeviceLauncher(val scope: CoroutineScope) {
    val loading = MutableStateFlow(false)
}

/**
 * The ring settings screen's state: the connected rings (from the app's ring manager), the ring
 * shown, its connection, battery, firmware, name and serial, and the screen's dialogs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsRingDeviceViewModel(application: Application) : AndroidViewModel(application) {
    val ringRepository = RingDeviceManagerHolder.getInstance(application)
    val displayDeviceLauncher = DisplayDeviceLauncher(viewModelScope)
    @JvmField val settingsSyncState: StateFlow<Boolean> = displayDeviceLauncher.loading.asStateFlow()
    @JvmField val clientHoldersFlow: StateFlow<Map<String, RingClientHolder>> = ringRepository.bindings

    private val shownDeviceId = MutableStateFlow(ringRepository.selectedDeviceIdFlow.value)

    /** The ring shown: the one picked while it is connected, else the first connected one. */
    @JvmField val displayedDeviceIdFlow: StateFlow<String?> =
        combine(shownDeviceId, clientHoldersFlow) { id, holders -> id?.takeIf(holders::containsKey) ?: holders.keys.firstOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, shownId(shownDeviceId.value, clientHoldersFlow.value))

    val ringClient: StateFlow<RingClientHolder?> =
        displayedDeviceIdFlow.map { clientHoldersFlow.value[it] }
            .stateIn(viewModelScope, SharingStarted.Eagerly, clientHoldersFlow.value[displayedDeviceIdFlow.value])

    private fun <T> shown(initial: T, read: (RingClientHolder) -> Flow<T>): StateFlow<T> =
        ringClient.flatMapLatest { it?.let(read) ?: flowOf(initial) }.stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    @JvmField val connectionState: StateFlow<ConnectionState> = shown(ConnectionState.Disconnected) { it.connectionStateCombined }
    @JvmField val sensorState: StateFlow<Int?> = shown(null) { it.batteryPercent }
    @JvmField val stepState: StateFlow<BatteryStatus?> = shown(null) { it.batteryFlowRef }
    @JvmField val alarmState: StateFlow<String?> = shown(null) { it.firmwareVersion }
    @JvmField val deviceState: StateFlow<String?> = shown(null) { it.customNameStateFlow }
    @JvmField val ringState: StateFlow<ScanDevice?> = shown(null) { it.connectedDevice }
    @JvmField val extraState: StateFlow<String?> = shown(null) { it.serialNumber }

    /** When the shown ring's files were last synced, as the screen shows it (null before any). */
    private val lastSync = MutableStateFlow<String?>(null)
    @JvmField val displayedDeviceIdState: StateFlow<String?> = lastSync.asStateFlow()

    /** The shown ring's off-device transcription setting, kept per user and ring. */
    private val transcription = MutableStateFlow(false)
    @JvmField val isRecordingFlow: StateFlow<Boolean> = transcription.asStateFlow()

    /** The auto-sync switch of the shown ring, kept per ring. */
    private val autoSync = MutableStateFlow(false)
    @JvmField val ownershipFlow: StateFlow<Boolean> = autoSync.asStateFlow()
    @JvmField val autoSyncProgressFlow: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()


    /** A message per ring whose last reconnect failed. */
    @JvmField val devicesState = MutableStateFlow<Map<String, String>>(emptyMap())
    @JvmField val scanState = MutableStateFlow(ScanStateValue.Idle)
    @JvmField val otaSession = MutableStateFlow<FirmwareInfo?>(null)
    @JvmField val reconnectStateFlow = MutableStateFlow(ReconnectPhase.Idle)

    @JvmField val connectionPresentation: StateFlow<ConnectionPresentation> =
        connectionState.map(::presentation).stateIn(viewModelScope, SharingStarted.Eagerly, presentation(connectionState.value))

    val rebindManager = RingRebindManager()
    var pendingRebind: RebindRequest? = null
    var reconnectingDeviceId: String? = null
    val bindState = MutableStateFlow(RingBindState.Idle)
    @JvmField val rebindDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val rebindConfirming: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val rebindCandidate: MutableState<DeviceBindingOwner?> = mutableStateOf(null)

    val connectionManager = this
    val autoReconnect = this

    private var reconnecting = false

    private fun shownId(id: String?, holders: Map<String, RingClientHolder>) = id?.takeIf(holders::containsKey) ?: holders.keys.firstOrNull()

    private fun presentation(state: ConnectionState): ConnectionPresentation {
        val context = getApplication<Application>()
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        return when {
            Build.VERSION.SDK_INT >= 31 &&
                context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ->
                ConnectionPresentation.PermissionRequired
            adapter?.isEnabled != true -> ConnectionPresentation.BluetoothOff
            state == ConnectionState.Connected -> ConnectionPresentation.Ready
            state == ConnectionState.Connecting || state == ConnectionState.Scanning -> ConnectionPresentation.Connecting
            state == ConnectionState.Failed -> ConnectionPresentation.Failed
            else -> ConnectionPresentation.Stopped
        }
    }

    fun currentDeviceId(): String? = displayedDeviceIdFlow.value

    /** A ring is busy while it records or takes a firmware image. */
    fun isDeviceBusy(deviceId: String?): Boolean {
        val holder = clientHoldersFlow.value[deviceId ?: return false] ?: return false
        return holder.bindingMutex.activeSession != null || holder.otaRunning.value
    }

    /** Reads each connected ring's name, serial, battery and firmware again. */
    suspend fun refreshDevices() {
        for (holder in clientHoldersFlow.value.values) holder.refreshDeviceInfo()
        val deviceId = currentDeviceId()
        transcription.value = settings().getBoolean("transcription_${ringRepository.activeUser.value}_$deviceId", false)
        autoSync.value = settings().getBoolean("auto_sync_$deviceId", false)
        lastSync.value = ringClient.value?.lastSyncTime?.takeIf { it > 0 }?.let { java.text.DateFormat.getDateTimeInstance().format(java.util.Date(it)) }
    }

    /** Drops the failure messages of rings that are no longer connected. */
    fun refreshBindings() {
        devicesState.update { messages -> messages.filterKeys(clientHoldersFlow.value::containsKey) }
    }

    /** Records the ring as bound to this account; null when the ring is not connected. */
    fun registerCardBinding(deviceId: String): CardBindingRegistrationResult? {
        val holder = clientHoldersFlow.value[deviceId] ?: return null
        if (holder.connectionStates.value != ConnectionState.Connected) return null
        getApplication<Application>().getSharedPreferences("ring_bindings", Context.MODE_PRIVATE).edit().putBoolean("bound_$deviceId", true).apply()
        bindState.value = RingBindState.Bound
        return CardBindingRegistrationResult.SUCCESS
    }

    /** Connects [deviceId]: a connected ring is kept, a held ring whose link dropped or a ring the last scan heard is connected. */
    suspend fun connect(deviceId: String): ConnectDeviceResult {
        if (clientHoldersFlow.value[deviceId]?.connectionStates?.value == ConnectionState.Connected) return ConnectDeviceResult.Connected
        if (isDeviceBusy(currentDeviceId())) return ConnectDeviceResult.Busy
        if (!clientHoldersFlow.value.containsKey(deviceId) && ringRepository.scanResults.none { it.id == deviceId }) return ConnectDeviceResult.NotFound
        return if (ringRepository.reconnect(deviceId) is SyncResult2.Failure) ConnectDeviceResult.Failed else ConnectDeviceResult.Connected
    }

    /** Serves the reconnects the screen requests, from the first call on. */
    fun start() {
        if (reconnecting) return
        reconnecting = true
        viewModelScope.launch {
            reconnectStateFlow.collect { phase ->
                var deviceId = reconnectingDeviceId
                if (phase != ReconnectPhase.Requested || deviceId == null) return@collect
                while (deviceId != null) {
                    val current: String = deviceId
                    reconnectStateFlow.value = ReconnectPhase.Reconnecting
                    val result = connect(current)
                    if (reconnectingDeviceId == current) reconnectingDeviceId = null
                    if (result == ConnectDeviceResult.Connected) {
                        devicesState.update { it - current }
                        if (bindState.value == RingBindState.Rebinding) registerCardBinding(current)
                        reconnectStateFlow.value = ReconnectPhase.Idle
                    } else {
                        devicesState.update { it + (current to "戒指重连失败，请靠近后重试") }
                        bindState.compareAndSet(RingBindState.Rebinding, RingBindState.Idle)
                        reconnectStateFlow.value = ReconnectPhase.Failed
                    }
                    deviceId = reconnectingDeviceId
                }
            }
        }
    }

    fun selectDevice(deviceId: String) {
        ringRepository.select(deviceId)
        shownDeviceId.value = deviceId
    }

    fun removeDevice(deviceId: String) {
        viewModelScope.launch { ringRepository.unbindDevice(deviceId) }
    }

    fun showDevice(deviceId: String) {
        shownDeviceId.value = deviceId
    }

    fun requestReconnect(deviceId: String?) {
        reconnectingDeviceId = deviceId ?: return
        reconnectStateFlow.value = ReconnectPhase.Requested
    }

    fun setAutoSyncEnabled(enabled: Boolean) {
        settings().edit().putBoolean("auto_sync_${currentDeviceId() ?: return}", enabled).apply()
        autoSync.value = enabled
    }

    /** Keeps the off-device transcription setting of [userId]'s ring [deviceId]. */
    fun updateRingSetting(userId: String, deviceId: String, enabled: Boolean) {
        settings().edit().putBoolean("transcription_${userId}_$deviceId", enabled).apply()
        if (deviceId == currentDeviceId()) transcription.value = enabled
    }

    private fun settings() = getApplication<Application>().getSharedPreferences("ring_settings", Context.MODE_PRIVATE)

    /** Tries the shown ring's storage again after a wipe that did not finish. */
    fun retryStorageWipe() {
        ringClient.value?.restoreStorageAccess()
        scanState.value = ScanStateValue.Verifying
    }

    fun dismissBoundDeviceSheet() {
        rebindManager.pendingRequest = null
        pendingRebind = null
        rebindDialogVisible.value = false
        rebindConfirming.value = false
        rebindCandidate.value = null
    }

    fun requestRebindConfirmation() {
        if (rebindDialogVisible.value) rebindConfirming.value = true
    }

    fun dismissRebindConfirmation() {
        rebindConfirming.value = false
    }

    /** Confirms the pending rebind of the shown ring: it reconnects, and is bound again once connected. */
    fun confirmRebind() {
        rebindConfirming.value = false
        rebindDialogVisible.value = false
        rebindCandidate.value = null
        val pending = pendingRebind
        pendingRebind = null
        val confirmed = pending?.takeIf { it.deviceId == currentDeviceId() }?.let(rebindManager::confirm)
        if (confirmed == null) {
            rebindManager.pendingRequest = null
            return
        }
        ringRepository.prepareReconnect(confirmed.deviceId)
        bindState.value = RingBindState.Rebinding
        requestReconnect(confirmed.deviceId)
    }
}
