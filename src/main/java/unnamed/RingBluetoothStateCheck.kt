/*
 * Waits for hardware access, subscribes the director's receiver to Bluetooth state changes, then
 * records whether the adapter is enabled and refreshes the director.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.IntentFilter
import androidx.core.content.ContextCompat

internal suspend fun checkRingBluetoothState(director: ConnectionEventSource) {
    val context = director.context
    HardwareEntryAccess.awaitEnabled(context)
    ContextCompat.registerReceiver(
        context, director.receiver,
        IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
        2
    )
    // If the query throws, Bluetooth is treated as on; a missing manager or adapter counts as off.
    val status = runCatching {
        context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true
    }.getOrDefault(true).let {
        if (it) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF
    }
    director.stateHolder.bluetoothEnabled.value = status == BluetoothAdapter.STATE_ON
    director.refresh()
}
