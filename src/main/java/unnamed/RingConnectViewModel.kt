package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.ConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class RingConnectViewModel(
    val repository: RingDeviceManagerHolder
) : ViewModel() {

    val clientsFlow = repository.clientsFlow
    val selectedClientFlow = repository.selectedDeviceIdFlow
    val scanDevices = repository.scanResults
    val statusMessage = repository.scanning
    val scanResults = repository.bindings

    // The client with the selected id, else the first known client
    private val selectedClientHolder: StateFlow<RingClientHolder?> = combine(clientsFlow, selectedClientFlow) { clients, id ->
        (if (id != null) clients.find { it.deviceId == id } else null) ?: clients.firstOrNull()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * flatMapLatest cancels the previous client's flow when the selection changes, so values come
     * only from the current client; with no client the state is Idle.
     */
    val connectionState = selectedClientHolder.flatMapLatest { c ->
        c?.connectionStates ?: kotlinx.coroutines.flow.flowOf(ConnectionState.Idle)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionState.Idle)

    /**
     * This and the per-device flows below emit null while no client is selected.
     */
    val deviceName = selectedClientHolder.flatMapLatest { c ->
        c?.bluetoothName ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val firmwareVersion = selectedClientHolder.flatMapLatest { c ->
        c?.firmwareVersion ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        selectedClientHolder.flatMapLatest { c ->
            c?.otaRunning ?: kotlinx.coroutines.flow.flowOf(null)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val battery = selectedClientHolder.flatMapLatest { c ->
        c?.storageStateFlow ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val signal = selectedClientHolder.flatMapLatest { c ->
        c?.hardwareVersionFlow ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val heartRate = selectedClientHolder.flatMapLatest { c ->
        c?.customNameStateFlow ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val sleepData = selectedClientHolder.flatMapLatest { c ->
        c?.batteryFlowRef ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * With a blank [name] starts a scan whose rings the screen lists; else scans until the ring
     * named so is heard (for up to 15 s) and connects it.
     */
    suspend fun connect(name: String) {
        repository.startScan()
        if (name.isBlank()) return
        repeat(150) {
            if (repository.scanResults.toList().any { it.name == name }) {
                repository.connectDevice(name)
                return
            }
            delay(100)
        }
    }

    /**
     * The device is rebound under the new name only if setBluetoothName succeeds; on failure
     * nothing else changes.
     */
    suspend fun setBtName(btName: String) {
        val holder = repository.getSelectedHolder()
        val ok = holder.setBluetoothName(btName)
        if (!ok) return
        // deviceId comes from the same holder that was renamed, so a selection change meanwhile
        // does not redirect the rebind.
        repository.rebindDevice(holder.deviceId, btName)
    }
}
