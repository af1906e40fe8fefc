/*
 * Scans for the simulated ring through RingDeviceManager, then connects to the device it found and
 * reads from it. The scan runs on Dispatchers.IO while the test thread polls found, then calls
 * stopScan and joins.
 */
package com.prirelia.ring.sdk

import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingDeviceManagerTest {
    @Test
    fun scanFindsTheRingAndConnectsIt() {
        val ring = RingInRange()
        val manager = RingDeviceManager(ApplicationProvider.getApplicationContext())
        val found = CopyOnWriteArrayList<ScanDevice>()
        runBlocking {
            // scan keeps reporting until stopScan. On the IO dispatcher it leaves runBlocking's
            // thread free to poll found.
            val scan = launch(Dispatchers.IO) { manager.scan { found.add(it) } }
            while (found.isEmpty()) Thread.sleep(10)
            // join then waits for scan to return after the stop.
            manager.stopScan()
            scan.join()
        }
        assertEquals(ring.address, found.single().id)
        assertEquals(true, found.single().isRing)

        // As in RingClientTest, connecting goes through whileConnecting so the GATT connection is
        // answered.
        val client = ring.whileConnecting { runBlocking { manager.connectDevice(found.single().id) } }
        assertEquals(ConnectionState.Connected, client.getState())
        assertEquals(listOf(ring.address), manager.getConnectedDeviceIds())
        assertEquals(80.toUByte(), runBlocking { client.getBattery() })
    }
}
