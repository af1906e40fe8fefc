/*
 * Publishes the chosen ring's connection state, battery, firmware version, name and OTA progress
 * as eagerly started state flows, and runs a firmware update when asked. Every per-ring flow
 * derives from selectedClientHolder, which combines the repository's client list with the selected
 * device id. Each derived flow uses flatMapLatest, so it switches to the new client's flow
 * whenever the selection changes and falls back to a constant default when there is no client.
 * runOta reports its outcome through otaError and otaCompleted and always clears the client's OTA
 * flag when it finishes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.ConnectionState
import com.prirelia.ring.sdk.RingEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RingOtaViewModel(repository: RingDeviceManagerHolder) : ViewModel() {
    val repository: RingDeviceManagerHolder = repository

    /**
     * Example: with clients [A, B] and selected id B, the result is B; with a null id or an id
     * that matches no client, it is A; with an empty list, it is null.
     */
    val selectedClientHolder: StateFlow<RingClientHolder?> =
        repository.clientsFlow
            .combine(repository.selectedDeviceIdFlow) { clients, selectedId ->
                // Prefer the client with the selected device id, else fall back to the first client.
                val selected =
                    if (selectedId != null) clients.firstOrNull { it.deviceId == selectedId } else null
                selected ?: clients.firstOrNull()
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Idle is both the starting value and the value while no client is selected.
     */
    val otaState: StateFlow<ConnectionState> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.connectionStates ?: flowOf(ConnectionState.Idle)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ConnectionState.Idle)

    val selectedClientInfo: StateFlow<CachedRingDevice?> =
        selectedClientHolder
            .map { client ->
                client?.let {
                    CachedRingDevice(it.deviceId, it.deviceName)
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Carries the selected client's batteryPercent flow, or null when no client is selected.
     */
    val otaStatus: StateFlow<Int?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.batteryPercent ?: flowOf(null)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val otaVersion: StateFlow<String?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.firmwareVersion ?: flowOf(null)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val ringName: StateFlow<String?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.bluetoothName ?: flowOf(null)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * An empty flowOf completes at once, so deselecting a client leaves the last progress event in
     * place; the value is null only until the first event arrives.
     */
    val otaProgress: StateFlow<RingEvent.OtaProgress?> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.eventFlow?.filterIsInstance<RingEvent.OtaProgress>()
                    ?: flowOf<RingEvent.OtaProgress>()
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val otaRunning: StateFlow<Boolean> =
        selectedClientHolder
            .flatMapLatest { client ->
                client?.otaRunning ?: flowOf(false)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The last run's error, shown until dismissed or a new run starts. */
    val otaError = MutableStateFlow<String?>(null)
    /**
     * Only runOta sets this, and only to true; nothing in this class resets it.
     */
    val otaCompleted = MutableStateFlow(false)

    /** Refreshes the selected ring's name, version and battery. */
    suspend fun refreshDeviceInfo() {
        // Reads the current snapshot of the selection without waiting, so the call does nothing
        // when no client is selected at that moment.
        selectedClientHolder.value?.refreshDeviceInfo()
    }

    /**
     * Sends the firmware to the ring; once the ring has taken it, its new version is read back and
     * the run is reported complete, else its error is reported.
     */
    suspend fun runOta(holder: RingClientHolder, firmware: ByteArray) {
        try {
            // A false return means the transfer never began; the error is set and completion is
            // not flagged.
            if (!holder.startOta(firmware, "NORDIC")) {
                otaError.value = "Firmware transfer failed to start"
                return
            }
            // Completion is flagged only if this read-back returns without throwing; an exception
            // here goes to otaError instead.
            holder.readFirmwareVersion()
            otaCompleted.value = true
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as an OTA error.
            throw e
        } catch (e: Exception) {
            // Falls back to toString when the exception has no message.
            otaError.value = e.message ?: e.toString()
        } finally {
            // Runs on every exit path, including the early return and cancellation.
            holder.clearOtaFlag()
        }
    }
}
