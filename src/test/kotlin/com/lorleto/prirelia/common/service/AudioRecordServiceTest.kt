/*
 * Runs AudioRecordService end to end under Robolectric with a fake microphone whose PCM output is
 * paced by the wall clock, so the recorder's elapsed time grows. The test starts the service and
 * waits for it to record and show its notification. It then presses the notification's pause,
 * resume and stop buttons by firing the same broadcast PendingIntents. Finally it checks the saved
 * file, the deleted PCM, the pruned older recordings and that the notification and service are
 * gone. waitFor polls conditions while idling the main looper, and the fake source is cleared
 * after each test.
 */
package com.lorleto.prirelia.common.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.util.RecordState
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import unnamed.ConfigManager

@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun reset() {
        // Clearing the fake source keeps it from feeding later tests.
        ShadowAudioRecord.clearSource()
    }

    /** A microphone that hears a 1000-amplitude square wave as time goes (44100 Hz, mono, 16 bit). */
    private fun microphone() {
        // start anchors the pacing clock; offset counts bytes already handed out.
        val start = System.nanoTime()
        var offset = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Due bytes are elapsed milliseconds times 88 (44.1 samples per ms at 2 bytes
                // each, rounded down), made even so only whole samples count; after 1500 ms,
                // 132000 bytes are due.
                val due = (System.nanoTime() - start) / 1_000_000 * 88 / 2 * 2
                // A read gets the smaller of the even-rounded request and the bytes due but not
                // yet given; with 132000 due, 120000 given and 20000 asked, it returns 12000, and
                // 0 when nothing is due.
                val count = minOf(sizeInBytes.toLong() / 2 * 2, due - offset).toInt()
                // Samples alternate between +1000 and -1000 within each read, restarting at +1000
                // for every read.
                for (i in 0 until count / 2) {
                    val sample = if (i % 2 == 0) 1000 else -1000
                    // Each 16-bit sample is written little-endian, low byte first; -1000 becomes
                    // bytes 0x18 and 0xFC.
                    audioData[offsetInBytes + 2 * i] = (sample and 0xff).toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (sample shr 8).toByte()
                }
                offset += count
                return count
            }
        })
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // check throws IllegalStateException naming the wait once 15 s have passed.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Idling runs posted main-thread work such as notification updates and broadcasts, and
            // the sleep gives background threads time to run.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Taps a notification button: its pending intent, as the notification holds it. */
    private fun press(action: String) {
        // FLAG_NO_CREATE returns the PendingIntent already made for request code 10 and this
        // action, or null instead of making a new one.
        val button = PendingIntent.getBroadcast(
            app, 10, Intent(action).setPackage(app.packageName),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        assertNotNull("no notification button for $action", button)
        // send delivers the broadcast, and idling the looper lets the receiver handle it.
        button!!.send()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Started as the host starts it, the service records the microphone with its notification
     * showing the time and the pause and stop buttons; its buttons pause (the time stands still)
     * and resume; stop saves the recording as a file of the user's, hands its path on, prunes the
     * user's older recordings, ends the notification and stops the service.
     */
    @Test
    fun recordsFromItsNotificationPausesResumesAndSaves() {
        ConfigManager.getInstance(app).uid = "user-1"
        val records = File(File(app.getExternalFilesDir(null), "user-1"), "Records").apply { mkdirs() }
        // Twenty-one older files get modification times of 1 to 21 seconds, so old1 is the oldest.
        val older = (1..21).map { i -> File(records, "old$i.m4a").apply { writeText("$i"); setLastModified(i * 1000L) } }
        microphone()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // startCommand(0, 1) delivers the start intent with flags 0 and start id 1.
        val controller = Robolectric.buildService(AudioRecordService::class.java, Intent(app, AudioRecordService::class.java))
            .create().startCommand(0, 1)
        val service = controller.get()
        val recorder = service.pcmRecorder
        // The layout id of the last foreground notification tells the recording layout from the
        // paused one.
        fun layout() = shadowOf(service).lastForegroundNotification?.contentView?.layoutId

        // Waits until recording has started and its elapsed counter has reached 1000.
        waitFor("recording") { recorder.state.value == RecordState.STARTED && recorder.elapsed.value >= 1000 }
        waitFor("the recording notification") { layout() == R.layout.common_layout_notification_large_playing_big }
        val shown = notifications.getNotification(101)
        assertNotNull(shown)
        // The content view is inflated so its title text can be read.
        val title = shown.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.textview_title)!!.text
        // The title must be a time in the form 00:ss.
        assertTrue(title.toString(), Regex("00:\\d\\d").matches(title))

        press(AudioRecordService.Actions.getPauseAction(app))
        waitFor("paused") { recorder.state.value == RecordState.PAUSED && layout() == R.layout.common_layout_notification_large_pause_big }
        val pausedAt = recorder.elapsed.value
        Thread.sleep(300)
        // While paused, the elapsed value stays put across a 300 ms sleep.
        assertEquals(pausedAt, recorder.elapsed.value)

        press(AudioRecordService.Actions.getResumeAction(app))
        // After resuming, elapsed must move more than 200 past the paused value.
        waitFor("resumed") { recorder.state.value == RecordState.STARTED && recorder.elapsed.value > pausedAt + 200 }
        waitFor("the recording notification again") { layout() == R.layout.common_layout_notification_large_playing_big }

        val saved = CompletableDeferred<String?>()
        // The collector takes the first path sent on stop into a deferred that the test can check.
        CoroutineScope(Dispatchers.Default).launch { saved.complete(service.pathChannel.first()) }
        // Waits up to 5 s for that collector to subscribe, so stop is pressed only after it
        // listens.
        runBlocking { withTimeout(5_000) { service.pathChannel.subscriptionCount.first { it > 0 } } }
        press(AudioRecordService.Actions.getStopAction(app))
        // Saving and stopSelf must both happen before the checks below.
        waitFor("saved and stopped") { saved.isCompleted && shadowOf(service).isStoppedBySelf }

        val file = File(saved.getCompleted()!!)
        // The saved file goes in the user's Audios directory.
        assertEquals(File(File(app.getExternalFilesDir(null), "user-1"), "Audios"), file.parentFile)
        assertTrue(file.length() > 0)
        val pcm = File(recorder.path!!)
        // The raw PCM file is deleted once it is saved.
        assertFalse(pcm.exists())
        // The recording stays in Records beside the 19 newest older ones: the oldest go until 20 remain.
        assertEquals(file.readBytes().size.toLong(), File(pcm.path.replace("pcm", "m4a")).length())
        // old1 and old2, the two oldest, are deleted, leaving 19 older files beside the new one:
        // 20 in all.
        assertEquals(older.drop(2), older.filter { it.exists() })
        assertNull(notifications.getNotification(101))
        controller.destroy()
    }
}
