/*
 * Drives a ring connect sheet: it scans for rings, lets one be selected, asks the server whether
 * that ring is bound to another user, connects it and moves a ConnectionStep from DEVICE_FOUND
 * through CONNECTING to CONNECTED, CONNECTION_FAILED or GUIDE. The selected ring's client is
 * picked reactively from the repository's clients. Its connection states, failure events, battery
 * and other flows are switched in through flatMapLatest. Compose states hold the step, the flags
 * and the current failure. Private booleans and an AttemptTracker decide which asynchronous
 * results may still act, and setError clears them, so later states and failure events are ignored
 * until bindDevice starts a new attempt.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import com.prirelia.ring.sdk.BatteryChargingState
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshotFlow
import com.prirelia.ring.sdk.RingEvent
import com.prirelia.ring.sdk.ConnectionState

class SettingsRingIntroViewModel(
    private val application: Application,
    @JvmField val repository: RingDeviceManagerHolder,
    private val bindingClient: RingRepository,
) : AndroidViewModel(application) {
    /** The default factory's form: the app's one ring manager and a ring repository. */
    constructor(application: Application) : this(application, RingDeviceManagerHolder.getInstance(application), RingRepository(application))

    /**
     * An explicit selection by trimmed ring id; null means follow the default serial or the first
     * known ring.
     */
    private val _selectedDeviceId = MutableStateFlow<String?>(null)

    /**
     * Re-evaluated whenever the clients, the selection or the default serial change. An explicit
     * id that matches no client gives null, with no fallback. Without one, the default serial's
     * client is used, or the first client if that serial is unset or not found. Example: clients
     * [A, B] with default "B" give B; default "C" gives A.
     */
    private val selectedClient: StateFlow<RingClientHolder?> =
        combine(repository.clientsFlow, _selectedDeviceId, repository.defaultSn) { rings, selectedId, defaultSn ->
            if (selectedId != null) rings.find { it.deviceId == selectedId }
            else defaultSn?.let { rings.find { ring -> ring.deviceId == it } } ?: rings.firstOrNull()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read once at construction; scannedDevices below reads the repository again on every access.
     */
    val scanDevices = repository.scanResults

    /**
     * lazy because deviceFlow is declared further down, so an eager initializer would read that
     * property before its field is assigned. The flow is seeded with the device selected at first
     * access.
     */
    val selectedDevice: StateFlow<ScanDevice?> by lazy { snapshotFlow { deviceFlow.value }.stateIn(viewModelScope, SharingStarted.Eagerly, deviceFlow.value) }

    /**
     * Follows only the currently selected client: when the selection changes, the old client's
     * stream is dropped, and with no client the value is Idle.
     */
    val bindingState = selectedClient.flatMapLatest { it?.stateFlow ?: flowOf(ConnectionState.Idle) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionState.Idle)

    val connectionInfo = selectedClient.flatMapLatest { it?.eventFlow ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val deviceStatus = selectedClient.flatMapLatest { it?.ownerFlowOfClient ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val bindingStatus = selectedClient.flatMapLatest { it?.storageFlow ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Kept collecting for the lifetime of the view model; the state itself is not exposed.
        selectedClient.flatMapLatest { it?.detailFlow ?: flowOf(null) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val connecting: MutableState<Boolean> = mutableStateOf(false)

    val scanning: MutableState<Boolean> = mutableStateOf(false)

    val loadingFlag: MutableState<Boolean> = mutableStateOf(false)

    val connectingFlag: MutableState<Boolean> = mutableStateOf(false)

    private val ownerFlow: MutableState<DeviceOwner?> = mutableStateOf(null)

    private val loading: MutableState<Boolean> = mutableStateOf(false)

    val connectionState: MutableState<ConnectionStep> = mutableStateOf(ConnectionStep.DEVICE_FOUND)

    val deviceFlow: MutableState<ScanDevice?> = mutableStateOf(null)

    private val errorFlow: MutableState<RingConnectionFailure?> = mutableStateOf(null)

    private val errorVisible: MutableState<Boolean> = mutableStateOf(false)

    private val busyFlag: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Attempts are keyed by ring serial; the lambda supplies the signed-in user id from
     * preferences, trimmed, or null when it is missing or empty.
     */
    private val connectionCoordinator = AttemptTracker { MediaUtilsKt.getPreferences(application).uid?.trim()?.takeIf(String::isNotEmpty) }

    /**
     * Set while a status check or connect is in flight; bindDevice and
     * verifyAndBindConnectedDevice return at once while it is set, so two checks cannot overlap.
     */
    private var isBinding = false

    /**
     * The attempt held back because the ring belongs to another user.
     */
    private var pendingBinding: AttemptTracker.Attempt? = null

    private var isRebinding = false

    /**
     * Set true only by bindDevice; while it is false, onBleStateChanged and the failure-event
     * collector do nothing.
     */
    private var isDeviceBound = false
    /**
     * Set by connect and cleared by bindDevice, setError and reset; the link-error branch of
     * onBleStateChanged raises an error only while it is set.
     */
    private var isAwaitingRebind = false

    suspend fun refreshDevices() {
        repository.startScan()
    }

    fun selectDevice(device: ScanDevice?) {
        deviceFlow.value = device
        // A blank id selects nothing (null), which lets selectedClient fall back to the default or
        // first ring; selecting also hides any earlier failure.
        _selectedDeviceId.value = device?.id
            ?.let { it.trim().takeIf(String::isNotBlank) }
        clearBindingError()
    }

    /**
     * Called from onBleStateChanged while the step is CONNECTING. Both the server status call and
     * connectBinding suspend, so after each one the attempt is rechecked and a stale result is
     * dropped with isBinding cleared. Failure paths go through reportBindingFailure, whose
     * setError also clears isBinding.
     */
    suspend fun verifyAndBindConnectedDevice() {
        if (isBinding) return
        val device = deviceFlow.value
        if (device == null) {
            reportBindingFailure(BleErrorCode.BindingDeviceInfoUnavailable, getSelectedClient())
            return
        }
        val sn = device.id.trim()
        if (sn.isBlank()) {
            reportBindingFailure(BleErrorCode.BindingDeviceInfoUnavailable, getSelectedClient())
            return
        }
        val client = repository.findBinding(sn)
        // Without a current attempt for this serial nothing is checked and isBinding stays unset.
        val attempt = connectionCoordinator.currentFor(sn) ?: return
        isBinding = true
        val statusResult = bindingClient.getBindingStatus(null, sn)
        if (!connectionCoordinator.isCurrent(attempt)) {
            isBinding = false
            return
        }
        if (statusResult is SyncResult3.Failure) {
            reportBindingFailure(statusResult.code, client)
            return
        }
        val bindingStatus = (statusResult as SyncResult3.Success).status
        val ownedByAnotherUser = bindingStatus.isOwnedByAnotherUser()
        // A ring owned by someone else is bound only when the attempt carries a rebind
        // confirmation. Otherwise the link is dropped, the attempt is parked in pendingBinding,
        // scanning stops and the owner is published with loadingFlag raised.
        if (ownedByAnotherUser && !attempt.rebindConfirmed) {
            isBinding = false
            client?.let { viewModelScope.launch { repository.disconnect(it.deviceId) } }
            val owner = bindingStatus.owner
            pendingBinding = attempt
            setScanning(false)
            isDeviceBound = false
            ownerFlow.value = owner
            loadingFlag.value = true
            return
        }
        val result = repository.connectBinding(attempt)
        if (!connectionCoordinator.isCurrent(attempt)) {
            isBinding = false
            return
        }
        when (result) {
            is Result.Success -> {
                clearBindingError()
                isBinding = false
                setConnectionState(ConnectionStep.CONNECTED)
            }
            is Result.Failure -> reportBindingFailure(result.code, client)
        }
    }

    private fun clearBindingError() {
        errorFlow.value = null
        errorVisible.value = false
    }

    /**
     * The connected result is not taken from the call itself: on success the selected client's
     * present connection state is replayed through onBleStateChanged. A skipped connect ends in
     * CONNECTION_FAILED with no stored failure, since setError(null) clears it. Cancellation is
     * rethrown so that coroutine cancellation still propagates; any other throwable is handled as
     * ConnectionState.Failed.
     */
    suspend fun connect(device: ScanDevice) {
        val sn = device.id.trim()
        connectionCoordinator.currentFor(sn) ?: return
        isAwaitingRebind = true
        try {
            when (val result = repository.connectScannedDevice(device)) {
                is SyncResult2.Failure -> setError(result.code)
                is SyncResult2.Skipped -> setError(null)
                is SyncResult2.Success -> selectedClient.value
                    ?.stateFlow
                    ?.value
                    ?.let { onBleStateChanged(it) }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            onBleStateChanged(ConnectionState.Failed)
        }
    }

    /**
     * Unlike selectedClient this has no first-ring fallback: with neither a selection nor a
     * default serial it returns null.
     */
    fun getSelectedClient(): RingClientHolder? =
        (_selectedDeviceId.value
            ?: repository.defaultSn.value)?.let { repository.findBinding(it) }

    fun getConnectionState() = connectionState.value

    fun isScanning() = scanning.value
    /**
     * True only when the device reports bound == true and the two user ids do not prove a match:
     * the final != false turns a missing current uid or a missing owner uid (null) into true.
     * Example: bound, current uid "u1", owner uid " u1 " trim to equal ids, so false; bound with
     * no owner uid gives true; bound false or null gives false.
     */
    fun Device.isOwnedByAnotherUser(): Boolean =
        bound == true &&
            MediaUtilsKt.getPreferences(application)
                .uid
                ?.let { it.trim().takeIf { it.isNotEmpty() } }
                ?.let { currentUid ->
                    owner?.uid?.let { it.trim().takeIf { it.isNotEmpty() } }
                        ?.let { it != currentUid }
                } != false
    fun isLoading() = loading.value

    /**
     * BindingStorageWipeFailed keeps the link, because handleDisconnect answers that code by
     * checking the same client again instead of rescanning; any other code also disconnects the
     * client.
     */
    private fun reportBindingFailure(code: BleErrorCode, client: RingClientHolder?) {
        setError(code)
        if (code != BleErrorCode.BindingStorageWipeFailed) {
            client?.let { viewModelScope.launch { repository.disconnect(it.deviceId) } }
        }
    }

    /**
     * Skipped entirely while loading or scanning is set. Because it ends by setting loading, a
     * second call does nothing until loading is cleared, for example by bindDevice or a failed
     * startScan. onReset runs after the state is cleared but before loading is set.
     */
    fun reset(onReset: () -> Unit) {
        if (!isLoading() && !isScanning()) {
            connectionCoordinator.lastAttempt = null
            clearBindingError()
            isRebinding = false
            isDeviceBound = false
            isAwaitingRebind = false
            busyFlag.value = false
            selectDevice(null)
            setConnectionState(ConnectionStep.DEVICE_FOUND)
            connecting.value = false
            loadingFlag.value = false
            setConnecting(false)
            ownerFlow.value = null
            isBinding = false
            onReset()
            setLoading(true)
        }
    }

    /**
     * Acts only while scanning, after bindDevice has set isDeviceBound, and only if the tracker
     * still has an attempt for the selected ring's trimmed id. States are matched by enum
     * position. Each branch also checks the current step, so a state that repeats after the step
     * has moved on has no effect.
     */
    suspend fun onBleStateChanged(state: ConnectionState) {
        val deviceBoundSnapshot = isDeviceBound
        if (isScanning() && deviceBoundSnapshot) {
            val deviceSn = deviceFlow.value
                ?.id
                ?.let { connectionCoordinator.currentFor(it.trim()) }
                ?: return
            when (state.ordinal) {
                2 -> {
                    if (connectionState.value == ConnectionStep.DEVICE_FOUND || connectionState.value == ConnectionStep.CONNECTING) {
                        setConnectionState(ConnectionStep.CONNECTING)
                    }
                }
                3 -> {
                    if (deviceBoundSnapshot && connectionState.value == ConnectionStep.CONNECTING) {
                        verifyAndBindConnectedDevice()
                    }
                }
                // A link error keeps an already recorded failure code and otherwise uses
                // BleLinkError.
                4, 5 -> {
                    if (deviceBoundSnapshot &&
                        isAwaitingRebind &&
                        connectionState.value == ConnectionStep.CONNECTING
                    ) {
                        setError(errorFlow.value?.code ?: BleErrorCode.BleLinkError)
                    }
                }
            }
        }
    }

    /**
     * Unless the recorded failure is BindingStorageWipeFailed, the current step's enum position
     * picks the next move. Two positions rebind the selected ring, or, with none selected, go back
     * to DEVICE_FOUND and call onDeviceMissing. Another position moves to GUIDE, and any other
     * does nothing.
     */
    suspend fun handleDisconnect(onDeviceMissing: (() -> Unit)?,
        onDeviceReady: (ScanDevice) -> Unit) {
        if (errorFlow.value?.code != BleErrorCode.BindingStorageWipeFailed) {
            when (connectionState.value.ordinal) {
                0, 3 -> {
                    deviceFlow.value?.let { bindDevice(it, onDeviceReady); return }
                    clearBindingError()
                    setScanning(false)
                    setLoading(true)
                    setConnectionState(ConnectionStep.DEVICE_FOUND)
                    onDeviceMissing?.invoke()
                }
                4 -> setConnectionState(ConnectionStep.GUIDE)
            }
            return
        }
        // The storage-wipe case retries on the same client. The check runs only for an active
        // binding. Its result is applied only if the connecting serial and the selected client (by
        // identity) are unchanged after the suspend; otherwise it is dropped.
        val client = selectedClient.value ?: return
        val sn = repository.connectingSn.value ?: return
        isBinding = true
        setConnectionState(ConnectionStep.CONNECTING)
        val isSuccess =
            if (client.isActiveBinding()) RingPrimaryClickCheck(client).invoke()
            else false
        isBinding = false
        if (repository.connectingSn.value == sn && selectedClient.value === client) {
            if (isSuccess) {
                clearBindingError()
                setConnectionState(ConnectionStep.CONNECTED)
            } else {
                setError(BleErrorCode.BindingStorageWipeFailed)
            }
        }
    }

    /**
     * Starts a new tracked attempt and sets the gates that let connection states act
     * (isDeviceBound, step CONNECTING), then asks the server for the binding status. The attempt
     * is rechecked after the scan start and after the status call, and a result for an attempt the
     * tracker no longer calls current is dropped. Unlike verifyAndBindConnectedDevice, a ring
     * owned by another user is parked here with no rebind check and no disconnect. Otherwise
     * onDeviceReady gets the device.
     */
    suspend fun bindDevice(device: ScanDevice, onDeviceReady: (ScanDevice) -> Unit) {
        if (isBinding) return
        val sn = device.id.trim()
        if (sn.isBlank()) {
            setError(BleErrorCode.BindingDeviceInfoUnavailable)
            return
        }
        // A tracker that refuses to start the attempt yields OtherBindingError.
        val attempt = connectionCoordinator.startAttempt(sn) ?: run { setError(BleErrorCode.OtherBindingError); return }
        clearBindingError()
        isBinding = true
        setLoading(false)
        isDeviceBound = true
        isAwaitingRebind = false
        setConnectionState(ConnectionStep.CONNECTING)
        repository.startScan()
        if (!connectionCoordinator.isCurrent(attempt)) {
            isBinding = false
            return
        }
        val statusResult = bindingClient.getBindingStatus(null, sn)
        isBinding = false
        if (!connectionCoordinator.isCurrent(attempt)) return
        if (statusResult is SyncResult3.Failure) {
            setError(statusResult.code)
            return
        }
        val bindingStatus = (statusResult as SyncResult3.Success).status
        val ownedByAnotherUser = bindingStatus.isOwnedByAnotherUser()
        if (ownedByAnotherUser) {
            val owner = bindingStatus.owner
            pendingBinding = attempt
            setScanning(false)
            // Always false here, since this branch runs only when ownedByAnotherUser is true.
            isDeviceBound = !ownedByAnotherUser
            ownerFlow.value = owner
            loadingFlag.value = true
            return
        }
        onDeviceReady(device)
    }

    private fun setLoading(value: Boolean) { loading.value = value }

    private fun setConnectionState(value: ConnectionStep) { connectionState.value = value }

    private fun setScanning(value: Boolean) { scanning.value = value }

    private fun setConnecting(value: Boolean) { connectingFlag.value = value }

    /**
     * The common failure exit: it drops the tracker's last attempt, clears every in-flight flag
     * and moves to CONNECTION_FAILED. A null code gives a failed step without a stored failure.
     * Otherwise the failure is stored with the current time, kept hidden (errorVisible false) and
     * logged with its code.
     */
    private fun setError(code: BleErrorCode?) {
        connectionCoordinator.lastAttempt = null
        isBinding = false
        isDeviceBound = false
        isAwaitingRebind = false
        setConnectionState(ConnectionStep.CONNECTION_FAILED)
        if (code == null) {
            clearBindingError()
            return
        }
        errorFlow.value = RingConnectionFailure(code, System.currentTimeMillis())
        errorVisible.value = false
        AnalyticsLogger.logEvent("value", code.code, EventTarget.DEFAULT, application, "connect_failure_code")
    }

    /**
     * Only a failed scan changes state. If loading was set, it becomes false and scanning becomes
     * true; otherwise both stay as they were. The error is then raised. Example: loading true,
     * scanning false becomes loading false, scanning true, step CONNECTION_FAILED.
     */
    suspend fun startScan() {
        when (val result = repository.scanDevices()) {
            is SyncResult2.Failure -> {
                val currentLoading = isLoading()
                var flags = currentLoading to isScanning()
                if (currentLoading) {
                    flags = false to true
                }
                setLoading(flags.first)
                setScanning(flags.second)
                setError(result.code)
            }
            is SyncResult2.Skipped, is SyncResult2.Success -> Unit
        }
    }

    /**
     * Failure events from the selected client raise an error only during a bound, scanning attempt
     * that the tracker still knows for the selected ring. An event naming a different ring than
     * the explicit selection is ignored. An event with no ring id, or one that comes with no
     * explicit selection, is taken.
     */
    init {
        viewModelScope.launch {
            selectedClient
                .flatMapLatest { it?.failureEvents ?: emptyFlow() }
                .collect { event ->
                    if (isScanning() && isDeviceBound) {
                        deviceFlow.value?.id
                            ?.let { connectionCoordinator.currentFor(it.trim()) }
                            ?: return@collect

                        val selectedSn = _selectedDeviceId.value
                        val eventSn = event.deviceId
                        if (selectedSn != null && eventSn != null && selectedSn != eventSn) {
                            return@collect
                        }
                        setError(event.code)
                    }
                }
        }
    }

    // The intro page's members (RingSettingsScreensKt), written from its calls.

    /** The rings the running scan has heard. */
    val scannedDevices: List<ScanDevice> get() = repository.scanResults

    /** Whether the connect flow runs (the page's search and sheet follow it): [isScanning]. */
    val scanningState: MutableState<Boolean> get() = scanning

    private val connectSheetVisible = mutableStateOf(false)
    private val searching = mutableStateOf(false)

    /** Counts the scans asked for, so the sheet picks up a new scan's rings. */
    val scanRequested = mutableStateOf(0)

    /** Set once two or more rings are heard: the sheet then lets the user pick one. */
    val multipleDevicesState = mutableStateOf(false)
    val multipleDevicesFound: Boolean get() = multipleDevicesState.value

    /** Where the connect sheet was opened from. */
    val connectOrigin: StateFlow<RingConnectOrigin> = MutableStateFlow(RingConnectOrigin.Intro)

    /** The selected ring's connection: its events drive the sheet while it shows. */
    val connection: StateFlow<RingClientHolder?> get() = selectedClient

    val batteryLevel: StateFlow<Int?> = selectedClient.flatMapLatest { it?.batteryPercent ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A missing battery reading counts as not charging; only CHARGING gives true.
     */
    val isCharging: StateFlow<Boolean> = selectedClient.flatMapLatest { it?.batteryFlowRef ?: flowOf(null) }
        .map { it?.chargingState == BatteryChargingState.CHARGING }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * bindingState is a StateFlow, so a state equal to the last one is not delivered to
     * onBleStateChanged again.
     */
    init {
        // The selected ring's connection states drive the steps (connecting, verify and bind, link errors).
        viewModelScope.launch { bindingState.collect { onBleStateChanged(it) } }
    }

    fun isConnectSheetVisible() = connectSheetVisible.value

    fun setConnectSheetVisible(value: Boolean) { connectSheetVisible.value = value }

    fun isSearching() = searching.value

    fun setSearching(value: Boolean) { searching.value = value }

    fun currentStep(): ConnectionStep = connectionState.value

    fun updateStep(step: ConnectionStep) = setConnectionState(step)

    /** The failure the sheet shows, null when there is none. */
    fun currentFailure(): RingConnectionFailure? = errorFlow.value

    /** Starts the connect flow: a new scan whose rings the sheet offers. */
    suspend fun beginConnect() {
        // reset runs before scanning is turned on, because reset is skipped while scanning is set;
        // it still does nothing if loading is set.
        reset {}
        multipleDevicesState.value = false
        setScanning(true)
        setSearching(true)
        scanRequested.value++
        startScan()
    }

    suspend fun stopScan() = repository.stopScan()

    fun reportFailure(failure: RingScanFailure) = setError(failure)

    /** A state change the selected ring reports goes the way of its connection states. */
    suspend fun handleRingEvent(event: RingEvent) {
        // States that fromState cannot map are ignored.
        if (event is RingEvent.StateChange) ConnectionState.fromState(event.state)?.let { onBleStateChanged(it) }
    }

    /** Hides the sheet; a flow that did not end connected is reset for the next try. */
    fun closeConnectSheet(origin: RingConnectOrigin) {
        setConnectSheetVisible(false)
        setSearching(false)
        // CONNECTED and GUIDE keep their state. For any other step, scanning is cleared first so
        // that reset is not skipped by its scanning check.
        if (currentStep() != ConnectionStep.CONNECTED && currentStep() != ConnectionStep.GUIDE) {
            setScanning(false)
            reset {}
        }
    }
}
