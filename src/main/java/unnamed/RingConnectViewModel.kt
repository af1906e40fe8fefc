package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class RingConnectViewModel(
    val repository: RingDeviceManagerHolder
) : ClosableRegistry() {

    val clientsFlow = repository.clientsFlow
    val selectedClientFlow = repository.selectedDeviceIdFlow
    val scanDevices = repository.scanResults
    val statusMessage = repository.scanning
    val scanResults = repository.bindingsFlow

    // The client with the selected id, else the first known client
    private val selectedClientHolder: StateFlow<RingClient?> = combine(clientsFlow, selectedClientFlow) { clients, id ->
        (if (id != null) clients.find { it.deviceId == id } else null) ?: clients.firstOrNull()
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)

    /**
     * flatMapLatest cancels the previous client's flow when the selection changes, so values come
     * only from the current client; with no client the state is Idle.
     */
    val connectionState = selectedClientHolder.flatMapLatest { c ->
        c?.connectionFlow ?: kotlinx.coroutines.flow.flowOf(RingConnectionState.Idle)
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, RingConnectionState.Idle)

    /**
     * This and the per-device flows below emit null while no client is selected.
     */
    val deviceName = selectedClientHolder.flatMapLatest { c ->
        c?.deviceNameFlow ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)

    val firmwareVersion = selectedClientHolder.flatMapLatest { c ->
        c?.firmwareVersionFlow ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)

    init {
        selectedClientHolder.flatMapLatest { c ->
            c?.otaFlow ?: kotlinx.coroutines.flow.flowOf(null)
        }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)
    }

    val battery = selectedClientHolder.flatMapLatest { c ->
        c?.storageStateFlowRef ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)

    val signal = selectedClientHolder.flatMapLatest { c ->
        c?.hardwareVersionFlowRef ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)

    val heartRate = selectedClientHolder.flatMapLatest { c ->
        c?.customNameStateFlow ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)

    val sleepData = selectedClientHolder.flatMapLatest { c ->
        c?.batteryFlowRef ?: kotlinx.coroutines.flow.flowOf(null)
    }.stateIn(viewModelScope, NetworkCallbacks.Defaults.sharingStarted, null)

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
