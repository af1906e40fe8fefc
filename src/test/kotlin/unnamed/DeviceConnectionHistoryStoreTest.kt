/*
 * Tests DeviceConnectionHistoryStore and the EventHistory filter. The store is attached to a uid
 * flow and accepts only that user's events. It writes them to filesDir/device_history/<uid>.json,
 * and a new store attached to the same uid reads them back. EventHistory.tryAdd rejects repeats of
 * a state and events over a day old, plus an unchanged battery within ten minutes and a second
 * signal per source within a minute. recentEvents returns the kept events in time order.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceConnectionHistoryStoreTest {
    private val ring = "AA:BB:CC:DD:EE:FF"

    /**
     * create returns a nullable event; these inputs are expected to give one, hence !!.
     */
    private fun event(at: Long, kind: ConnectionKind, label: String? = null, battery: Int? = null, rssi: Int? = null, source: RssiSource? = null) =
        DeviceConnectionEvent.create(at, DeviceType.RING, ring, kind, rssi, source, label, battery)!!

    /**
     * Recording is not visible at once, so the events are re-read every 20 ms until count is
     * reached or 20 s pass.
     */
    private suspend fun awaitEvents(store: DeviceConnectionHistoryStore, count: Int): List<DeviceConnectionEvent> =
        withTimeout(20_000) {
            var events = DeviceConnectionEventsJob(store, ring.lowercase())()
            while (events.size < count) {
                delay(20)
                events = DeviceConnectionEventsJob(store, ring.lowercase())()
            }
            events
        }

    @Test
    fun eventsOfTheSignedInUserAreWrittenToDiskAndReadBackByANewStore() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val now = System.currentTimeMillis()
        val store = DeviceConnectionHistoryStore(context)
        // The attached uid is padded but record("user-1") is accepted, so the attached uid is
        // trimmed before comparing.
        store.attach(MutableStateFlow(" user-1 "))
        store.record("user-1", event(now - 2_000, ConnectionKind.CONNECTING, label = "auto"))
        awaitEvents(store, 1)
        store.record("user-1", event(now - 1_000, ConnectionKind.CONNECTED))
        // Another user's event is dropped: it is not the signed-in user.
        store.record("user-2", event(now - 500, ConnectionKind.DISCONNECTED))
        awaitEvents(store, 2)

        val file = File(context.filesDir, "device_history/user-1.json")
        // Waits until the file exists and holds the CONNECTED event before checking that no file
        // was made for user-2.
        withTimeout(20_000) { while (!file.isFile || !file.readText().contains("CONNECTED\"")) delay(20) }
        assertFalse(File(context.filesDir, "device_history/user-2.json").exists())

        val reopened = DeviceConnectionHistoryStore(context)
        reopened.attach(MutableStateFlow("user-1"))
        val events = awaitEvents(reopened, 2)
        assertEquals(listOf(ConnectionKind.CONNECTING, ConnectionKind.CONNECTED), events.map { it.kind })
        assertEquals(listOf("auto", null), events.map { it.label })
        assertEquals(ring, events[0].deviceId)
    }

    @Test
    fun historySkipsRepeatsAndStaleEventsAndKeepsTimeOrder() {
        // A fixed now keeps each age exact: every event below is timed relative to 100,000,000 ms.
        val now = 100_000_000L
        val history = EventHistory()
        assertTrue(history.tryAdd(event(now - 5_000, ConnectionKind.CONNECTED), now))
        // An earlier event goes before it; the same state again is a repeat.
        assertTrue(history.tryAdd(event(now - 6_000, ConnectionKind.CONNECTING), now))
        assertFalse(history.tryAdd(event(now - 4_000, ConnectionKind.CONNECTED), now))
        // 86,400,000 ms is 24 hours; an event one millisecond older than that is rejected as
        // stale.
        assertFalse(history.tryAdd(event(now - 86_400_001L, ConnectionKind.DISCONNECTED), now))
        // An unchanged battery reading within ten minutes is skipped, a changed one is kept.
        assertTrue(history.tryAdd(event(now - 3_000, ConnectionKind.BATTERY, battery = 80), now))
        // 80 again, 1,000 ms after the last 80 reading, is within ten minutes and skipped; 79 is a
        // change and kept.
        assertFalse(history.tryAdd(event(now - 2_000, ConnectionKind.BATTERY, battery = 80), now))
        assertTrue(history.tryAdd(event(now - 1_000, ConnectionKind.BATTERY, battery = 79), now))
        // One signal reading per source a minute.
        assertTrue(history.tryAdd(event(now - 900, ConnectionKind.SIGNAL, rssi = -60, source = RssiSource.SCAN), now))
        // A second SCAN reading 100 ms after the first is skipped, while the LINK reading after it
        // is kept.
        assertFalse(history.tryAdd(event(now - 800, ConnectionKind.SIGNAL, rssi = -61, source = RssiSource.SCAN), now))
        assertTrue(history.tryAdd(event(now - 700, ConnectionKind.SIGNAL, rssi = -62, source = RssiSource.LINK), now))
        // CONNECTING (now - 6,000) comes before CONNECTED (now - 5,000) despite being added
        // second; then the two battery readings, then the two signal readings.
        assertEquals(
            listOf(ConnectionKind.CONNECTING, ConnectionKind.CONNECTED, ConnectionKind.BATTERY, ConnectionKind.BATTERY, ConnectionKind.SIGNAL, ConnectionKind.SIGNAL),
            history.recentEvents(now, ring).map { it.kind },
        )
    }
}
