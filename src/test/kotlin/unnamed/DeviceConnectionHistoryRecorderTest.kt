/*
 * Uses a RingInRange with the app component's scanning manager and recorder to check that
 * connection events land in the history store for uid "user-1". connectWhileRecording starts the
 * recorder before scanning and connecting, so the connection happens while it runs. awaitEvent
 * polls the store every 20 ms for up to 20 s. The second test also enables the shadow Bluetooth
 * adapter and hardware access, broadcasts STATE_OFF, and expects a BLUETOOTH_OFF event.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceConnectionHistoryRecorderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val ring = RingInRange()
    private val component = (context as BaseApplication).generatedComponent() as AppComponent

    /** Starts the app's recorder for user-1 and connects the ring. */
    private fun connectWhileRecording() {
        ConfigManager.getInstance(context).uid = "user-1"
        val manager = component.authProvider.get()
        component.editorProvider.get().start()
        manager.startScan()
        // Busy-waits for the scan to find something; single() then requires exactly one result.
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }
    }

    private fun awaitEvent(kind: ConnectionKind) = runBlocking {
        val store = component.keyProvider.get()
        withTimeout(20_000) {
            // The history is keyed by the lowercase address, and a new DeviceConnectionEventsJob
            // is built and invoked on each poll.
            while (DeviceConnectionEventsJob(store, ring.address.lowercase())().none { it.kind == kind }) delay(20)
        }
    }

    @Test
    fun theRingsConnectionIsRecordedForTheSignedInUser() {
        connectWhileRecording()
        awaitEvent(ConnectionKind.CONNECTED)
    }

    @Test
    fun bluetoothTurningOffIsRecordedForTheConnectedRing() {
        shadowOf(context.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        // The cached unlock flag and the hardware-enabled config are set before connecting; the
        // flag is reset to null in finally.
        HardwareEntryAccess.cachedUnlocked = true
        ConfigManager.getInstance(context).configsLazy.value.value = listOf(AppConfig(RemoteConfigKey.HARDWARE_ENABLED.value, "true"))
        try {
            connectWhileRecording()
            val adapter = component.mediaProvider.get()
            // Waits until the adapter status is true, so the STATE_OFF broadcast comes after a
            // known on state.
            runBlocking { withTimeout(20_000) { adapter.status.first { it == true } } }
            context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
            // Idling the main looper runs the receivers for the broadcast before the wait starts.
            shadowOf(Looper.getMainLooper()).idle()
            awaitEvent(ConnectionKind.BLUETOOTH_OFF)
        } finally {
            HardwareEntryAccess.cachedUnlocked = null
        }
    }
}
