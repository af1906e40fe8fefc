/*
 * Listens for Bluetooth adapter state broadcasts and mirrors whether the adapter is on into the
 * host's shared bluetoothEnabled state.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class BluetoothStateReceiver(
    private val host: ConnectionEventSource
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "android.bluetooth.adapter.action.STATE_CHANGED") {
            return
        }
        // A missing extra reads as Int.MIN_VALUE, which never equals 12, so the flag becomes
        // false, as it does for any state other than on.
        val state = intent.getIntExtra(
            "android.bluetooth.adapter.extra.STATE",
            Int.MIN_VALUE
        )
        // Timber's tag applies only to the next log call, so it must come right before it.
        Timber.tag("RingBluetoothMonitor")
        Timber.d(
            "bluetooth adapter state changed: state=" + state
        )
        // 12 is BluetoothAdapter.STATE_ON
        host.stateHolder.bluetoothEnabled.value = state == 12
    }
}
