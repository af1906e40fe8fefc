package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.ConnectionState
import com.prirelia.ring.sdk.RingEvent
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The settings' firmware screens' state (SettingsFirmwareVersionActivity,
 * SettingsFirmwareUpgradeActivity), written from their calls: the shown ring (the selected
 * connected ring of the app's ring manager, else the first), its firmware version, battery and
 * OTA progress; the server's firmware check (through [repository]) and the update of the ring with
 * a downloaded image.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RingDeviceViewModel(application: Application) : AndroidViewModel(application) {
    val manager = RingDeviceManagerHolder.getInstance(application)
    val repository = RingRepository(application)

    val ringClient: StateFlow<RingClientHolder?> =
        combine(manager.bindings, manager.selectedDeviceIdFlow, ::shownRing)
            .stateIn(viewModelScope, SharingStarted.Eagerly, shownRing(manager.bindings.value, manager.selectedDeviceIdFlow.value))

    private fun shownRing(holders: Map<String, RingClientHolder>, selectedId: String?) =
        holders[selectedId] ?: holders.values.firstOrNull()

    private fun <T> shown(initial: T, read: (RingClientHolder) -> Flow<T>): StateFlow<T> =
        ringClient.flatMapLatest { it?.let(read) ?: flowOf(initial) }.stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    val connectionState: StateFlow<ConnectionState> = shown(ConnectionState.Disconnected) { it.connectionStates }
    val firmwareVersion: StateFlow<String?> = shown(null) { it.firmwareVersion }
    val batteryLevel: StateFlow<Int?> = shown(null) { it.batteryPercent }
    val otaProgress: StateFlow<RingEvent.OtaProgress?> =
        shown(null) { it.eventFlow.filterIsInstance<RingEvent.OtaProgress>() }

    /** The last firmware check's answer (null before one succeeded). */
    val firmwareInfo: StateFlow<FirmwareInfo?> = repository.firmwareInfoFlow
    private val checkingState = MutableStateFlow(false)
    val checking: StateFlow<Boolean> = checkingState.asStateFlow()

    /** Connects the shown ring again when its link dropped (a connected ring stays as it is). */
    suspend fun connectCurrentDevice() {
        val holder = ringClient.value ?: return
        if (holder.connectionStates.value != ConnectionState.Connected) manager.reconnect(holder.deviceId)
    }

    /** Reads the shown ring's firmware version again, then asks the server for its firmware. */
    suspend fun loadFirmwareVersion() {
        val holder = ringClient.value ?: return
        try {
            holder.readFirmwareVersion()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("RingDeviceViewModel").w(e, "reading the firmware version failed")
        }
        check()
    }

    /** Asks the server whether the shown ring has newer firmware (in the background). */
    fun checkForUpdate() {
        viewModelScope.launch { check() }
    }

    private suspend fun check() {
        val holder = ringClient.value ?: return
        checkingState.value = true
        try {
            val hardware = holder.hardwareVersionFlow.value ?: holder.ringClient?.getHardwareVersion()
            val version = holder.firmwareVersion.value ?: holder.readFirmwareVersion()
            repository.checkFirmware(hardware.orEmpty(), version)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("RingDeviceViewModel").w(e, "the firmware check failed")
        } finally {
            checkingState.value = false
        }
    }

    /**
     * Sends the downloaded image [file] to the shown ring through the SDK's OTA; true once the
     * ring has taken it and runs its new version.
     */
    suspend fun installFirmware(file: File, info: FirmwareInfo): Boolean {
        val holder = ringClient.value ?: return false
        return try {
            if (!holder.startOta(file.readBytes(), info.otaScheme ?: "NORDIC")) return false
            holder.readFirmwareVersion()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("RingDeviceViewModel").w(e, "the firmware update failed")
            false
        } finally {
            holder.clearOtaFlag()
        }
    }
}
