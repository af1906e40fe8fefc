/*
 * Walks RingDeviceManagerHolder through scanning, connecting and disconnecting the RingInRange
 * ring. The first connect returns Success and binds the ring as Connected. A second connect of the
 * same scanned device returns Skipped. Disconnecting by address leaves no bindings.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import com.prirelia.ring.sdk.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingDeviceManagerHolderTest {
    @Test
    fun scansConnectsAndDisconnectsTheRing() {
        val ring = RingInRange()
        val holder = RingDeviceManagerHolder(ApplicationProvider.getApplicationContext())
        holder.startScan()
        // Like the waits below, this loops with no timeout until its condition holds.
        while (holder.scanResults.isEmpty()) Thread.sleep(10)
        val found = holder.scanResults.single()
        assertEquals(ring.address, found.id)

        val result = ring.whileConnecting { runBlocking { holder.connectScannedDevice(found) } }
        assertEquals(SyncResult2.Success.INSTANCE, result)
        // Waits for scanning to end and a client to appear before reading the binding's state.
        while (holder.scanning.value || holder.clientsFlow.value.isEmpty()) Thread.sleep(10)
        assertEquals(ConnectionState.Connected, holder.bindings.value.getValue(ring.address).connectionStates.value)
        // The ring is already bound, so this connect is Skipped rather than repeated.
        assertEquals(SyncResult2.Skipped.INSTANCE, runBlocking { holder.connectScannedDevice(found) })

        runBlocking { holder.disconnect(ring.address) }
        assertEquals(emptyMap<String, Any>(), holder.bindings.value)
    }
}
