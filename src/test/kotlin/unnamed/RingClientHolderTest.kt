/*
 * Scans for and connects the RingInRange ring through RingDeviceManagerHolder, takes the one
 * client holder, then idles the main looper until the battery and name reads arrive. It checks 80,
 * "Ring" and the ring's address as the device id.
 */
package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingClientHolderTest {
    @Test
    fun connectedRingReportsItsBatteryAndName() {
        val ring = RingInRange()
        val manager = RingDeviceManagerHolder(ApplicationProvider.getApplicationContext())
        manager.startScan()
        // This wait has no timeout; it loops until the scan finds a device.
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        // The connect must run inside whileConnecting.
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }

        val holder = manager.clientsFlow.value.single()
        // The holder's reads run on the main looper.
        repeat(500) {
            // At most 500 rounds of 10 ms, about 5 s; once both values are set, the rest of the
            // rounds do nothing.
            if (holder.batteryPercent.value == null || holder.bluetoothName.value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        assertEquals(80, holder.batteryPercent.value)
        assertEquals("Ring", holder.bluetoothName.value)
        assertEquals(ring.address, holder.deviceId)
    }
}
