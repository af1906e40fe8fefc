/*
 * Drives RingClient end to end against RingInRange's simulated radio. Each test gets a connected
 * client from connectedRing, then checks settings, a firmware update or a recording transfer.
 * Assertions cover both the returned values and the RingEvents the listener gathered into events.
 * The list is thread-safe because connect runs on another thread inside whileConnecting.
 */
package com.prirelia.ring.sdk

import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import com.prirelia.ring.internal.FfiException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingClientTest {
    private val events = CopyOnWriteArrayList<RingEvent>()

    private fun connectedRing(): RingClient {
        val ring = RingInRange()
        val client = RingClient(ApplicationProvider.getApplicationContext())
        client.setListener { events.add(it) }
        // connect must run inside whileConnecting, which runs it on another thread while this
        // thread answers each GATT connection and idles the main looper. A direct call would leave
        // no one to answer the connection.
        ring.whileConnecting { runBlocking { client.connect(ring.address) } }
        return client
    }

    @Test
    fun settingsAndBatteryAreReadAndChanged() = runBlocking {
        val client = connectedRing()
        assertEquals(BatteryStatus(80u, BatteryChargingState.NOT_CHARGING), client.getBatteryStatus())
        client.setBtName("My ring")
        assertEquals("My ring", client.getBtName())
        client.setTouchShieldSeconds(5)
        assertEquals(5, client.getTouchShieldSeconds())
        // runCatching keeps the expected throw from failing the test, so its type can be checked:
        // an empty name is an InvalidArgument.
        assertTrue(runCatching { client.setBtName("") }.exceptionOrNull() is FfiException.InvalidArgument)
    }

    @Test
    fun firmwareUpdateReportsProgressAndRunsTheNewVersion() = runBlocking {
        val client = connectedRing()
        client.startOta("ring.bin", ByteArray(64) { it.toByte() }, "2.0.0")
        // The exact list fixes both the count and the order of OtaProgress events, and all of them
        // have arrived by the time startOta returns.
        assertEquals(listOf(20.0, 40.0, 60.0, 80.0, 100.0), events.filterIsInstance<RingEvent.OtaProgress>().map { it.percent })
        assertEquals("2.0.0", client.getVersion())
    }

    @Test
    fun recordingOnTheRingIsListedAndDownloaded() = runBlocking {
        val client = connectedRing()
        client.startRecording()
        client.stopRecording()
        val file = client.listFiles().single()
        val progress = CopyOnWriteArrayList<DownloadProgress>()
        val audio = client.downloadFileFull(file.name) { progress.add(it) }
        assertEquals(file.name, audio.name)
        // data holds every byte the listing announced, and pcm has one value for each two bytes of
        // it.
        assertEquals(file.size.toInt(), audio.data.size)
        assertEquals(audio.data.size / 2, audio.pcm.size)
        assertEquals(100.0, progress.last().percent, 0.0)
        // The same samples were also pushed to the listener, as exactly one Audio event.
        assertEquals(audio.pcm, events.filterIsInstance<RingEvent.Audio>().single().pcm)
        client.deleteFile(file.name)
        assertTrue(client.listFiles().isEmpty())
    }
}
