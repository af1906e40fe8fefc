package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The phone's Bluetooth adapter and the rings' Bluetooth permissions, as the connection history
 * records them: [status] is whether the adapter is on (null until it is first read), [permission]
 * whether the app holds the permissions (read again by [refresh]). It watches the adapter once the
 * hardware entries are enabled (checkRingBluetoothState).
 */
class ConnectionEventSource(val context: Context) {
    class StateHolder {
        val bluetoothEnabled = MutableStateFlow<Boolean?>(null)
    }

    val stateHolder = StateHolder()
    val receiver = BluetoothStateReceiver(this)
    private val permissionState = MutableStateFlow(PermissionHelper.isGranted(context))
    val status: StateFlow<Boolean?> = stateHolder.bluetoothEnabled.asStateFlow()
    val permission: StateFlow<Boolean> = permissionState.asStateFlow()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch { checkRingBluetoothState(this@ConnectionEventSource) }
    }

    fun refresh() {
        permissionState.value = PermissionHelper.isGranted(context)
    }
}
