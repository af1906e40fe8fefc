package unnamed

import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.RingEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RingOtaViewModel(repository: RingDeviceManagerHolder) : ClosableRegistry() {
    val repository: RingDeviceManagerHolder = repository

    /**
     * Recomputed whenever the client list or the selected id changes. A null id or an unmatched id
     * falls back to the first client, and an empty list gives null.
     */
    val selectedClientHolder: StateFlow<RingClientHolder?> =
        repository.clientsFlow
            .combine(repository.selectedDeviceIdFlow) { clients, selectedId ->
                // Prefer the client with the selected device id, else fall back to the first client.
                val selected =
                    if (selectedId != null) clients.firstOrNull { it.deviceId == selectedId } else null
                selected ?: clients.firstOrNull()
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, null)

    /**
     * flatMapLatest cancels the previous client's flow when the selection changes. With no client
     * the state reports Idle.
     */
    val otaState: StateFlow<ConnectionState3> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.connectionStateFlow ?: flowOf(ConnectionState3.Idle)
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, ConnectionState3.Idle)

    val selectedClientInfo: StateFlow<CachedRingDevice?> =
        selectedClientHolder
            .map { client ->
                client?.let {
                    // Only the id and name are kept from the client.
                    CachedRingDevice(it.deviceId, it.deviceName)
                }
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, null)

    val otaStatusFlow: StateFlow<RingOtaStatus?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.otaStatusFlow ?: flowOf(null)
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, null)

    val otaVersionFlow: StateFlow<CachedVoiceRecorder?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.storageStateFlowRef ?: flowOf(null)
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, null)

    val otaProgressFlow: StateFlow<CachedTranscriptText?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.customNameStateFlow ?: flowOf(null)
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, null)

    val otaProgress: StateFlow<RingEvent.OtaProgress?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.otaEventFlow?.filterIsInstance<RingEvent.OtaProgress>()
                    ?: flowOf<RingEvent.OtaProgress>()
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, null)

    val isOtaRunning: StateFlow<Boolean> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.isOtaRunningFlow ?: flowOf(false)
            }
            .stateIn(viewModelScope, NetworkCallbacks.Defaults.started, false)

    /**
     * The mutable flow stays writable here and is exposed read-only through otaUpdateState.
     */
    val otaUpdateFlow = MutableStateFlow<OtaUpdate?>(null)
    val otaUpdateState: StateFlow<OtaUpdate?> = otaUpdateFlow.asStateFlow()

    val cancelRequestFlow = MutableStateFlow(false)
    val cancelRequestState: StateFlow<Boolean> = cancelRequestFlow.asStateFlow()
}
