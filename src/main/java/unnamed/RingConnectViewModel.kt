/*
 * Exposes the ring repository's state to the connection screens and forwards their commands. The
 * clients list and the selected id are combined into one selected client. Each per-device flow
 * follows that client through flatMapLatest and is held eagerly as a StateFlow in viewModelScope,
 * falling back to Idle or null while there is no client. The scanning flag is mirrored into
 * Compose state. Scanning, connecting, renaming and unbinding go straight to the repository.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.ConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import com.prirelia.ring.sdk.ScanDevice
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class RingConnectViewModel(
    val repository: RingDeviceManagerHolder
) : ViewModel() {

    @JvmField val clientsFlow = repository.clientsFlow
    @JvmField val selectedClientFlow = repository.selectedDeviceIdFlow
    /**
     * Reruns the block and emits a new copied list whenever the snapshot state it reads changes;
     * equal results are not emitted twice.
     */
    val scanDevices = snapshotFlow { repository.scanResults.toList() }
    val statusMessage = repository.scanning
    /** The rings the running scan has heard, as the scan sheet lists them. */
    val scanResults: List<ScanDevice> = repository.scanResults

    // The client with the selected id, else the first known client
    private val selectedClientHolder: StateFlow<RingClientHolder?> = combine(clientsFlow, selectedClientFlow) { clients, id ->
        (if (id != null) clients.find { it.deviceId == id } else null) ?: clients.firstOrNull()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * On each change of selection this drops the old client's flow and follows the new one. With
     * no client it reports Idle.
     */
    @JvmField val connectionState = selectedClientHolder.flatMapLatest { c ->
        c?.connectionStates ?: kotlinx.coroutines.flow.flowOf(ConnectionState.Idle)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionState.Idle)

    @JvmField val deviceName = selectedClientHolder.flatMapLatest { c ->
        c?.connectedDevice ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField val firmwareVersion = selectedClientHolder.flatMapLatest { c ->
        c?.batteryFlowRef ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Collects the selected client's otaRunning flow eagerly in viewModelScope from construction,
     * switching along with the selection.
     */
    init {
        selectedClientHolder.flatMapLatest { c ->
            c?.otaRunning ?: kotlinx.coroutines.flow.flowOf(null)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    @JvmField val batteryLevel = selectedClientHolder.flatMapLatest { c ->
        c?.firmwareVersion ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField val signalStrength = selectedClientHolder.flatMapLatest { c ->
        c?.hardwareVersionFlow ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField val heartRate = selectedClientHolder.flatMapLatest { c ->
        c?.bluetoothName ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField val sleepData = selectedClientHolder.flatMapLatest { c ->
        c?.serialNumber ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether a scan runs, for the scan sheet's stop button. */
    val isScanning: State<Boolean> get() = scanningState
    private val scanningState = mutableStateOf(false)

    /**
     * Must follow scanningState's initializer, because property initializers and init blocks run
     * in file order.
     */
    init {
        viewModelScope.launch { repository.scanning.collect { scanningState.value = it } }
    }

    fun startScan() = repository.startScan()

    suspend fun stopScan() = repository.stopScan()

    /** Connects a ring the scan heard. */
    suspend fun connect(device: ScanDevice) {
        repository.stopScan()
        repository.connectScannedDevice(device)
    }

    suspend fun refreshDeviceInfo() {
        // Does nothing while there is no current device.
        repository.currentDevice?.refreshDeviceInfo()
    }

    /** Forgets the rings the scan heard. */
    fun clearCachedDevices() = repository.scanResults.clear()

    /** Disconnects the selected ring and forgets it. */
    suspend fun unbind() {
        // With no selected id there is nothing to disconnect.
        repository.selectedDeviceIdFlow.value?.let { repository.disconnect(it) }
    }

    /**
     * With a blank [name] starts a scan whose rings the screen lists; else scans until the ring
     * named so is heard (for up to 15 s) and connects it.
     */
    suspend fun connect(name: String) {
        // The scan starts even for a blank name, so the screen can list what it hears.
        repository.startScan()
        if (name.isBlank()) return
        // 150 checks 100 ms apart give the 15 s limit. If the name is never heard, the method
        // returns without connecting and does not stop the scan itself.
        repeat(150) {
            // Searches a copy of the results, and the name must match exactly.
            if (repository.scanResults.toList().any { it.name == name }) {
                repository.connectDevice(name)
                return
            }
            delay(100)
        }
    }

    suspend fun setBtName(btName: String) {
        val holder = repository.getSelectedHolder()
        val ok = holder.setBluetoothName(btName)
        // If the ring rejects the new name, the repository binding is left untouched. On success
        // the device is rebound under its id with the new name.
        if (!ok) return
        repository.rebindDevice(holder.deviceId, btName)
    }
}
