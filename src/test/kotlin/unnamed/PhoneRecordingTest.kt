/*
 * Drives the recording path under Robolectric. A ShadowAudioRecord source supplies the bytes that
 * AudioRecorder2 reads, and the recorder writes them to a PCM file and an m4a. AudioPlayerState
 * then plays the m4a through a shadowed MediaPlayer. The third test feeds the level meter
 * amplitudes and timestamps directly, with no microphone. After each test, reset clears the audio
 * source and the AudioPlayer singleton, so one test's microphone or player does not carry into the
 * next.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaPlayerWithParamsShadow::class])
class PhoneRecordingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun reset() {
        // Without this, the next test's recorder could read from this test's source and its
        // leftover offset.
        ShadowAudioRecord.clearSource()
        AudioPlayer.instance = null
    }

    /** A microphone that hears [frames] (while [open] says so), then nothing. */
    private fun microphone(frames: ByteArray, open: () -> Boolean = { true }) {
        // offset lives in the closure and persists across reads, so successive reads return
        // consecutive slices; once it reaches frames.size, count is 0 and the microphone goes
        // silent.
        var offset = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // A closed microphone consumes nothing, so its bytes wait for a later read instead
                // of being dropped.
                if (!open()) return 0
                // Example: 88,200 bytes requested in 4,096-byte chunks give 21 full reads, then
                // 2,184 bytes, then 0.
                val count = minOf(sizeInBytes, frames.size - offset)
                frames.copyInto(audioData, offsetInBytes, offset, offset + count)
                offset += count
                return count
            }
        })
    }

    @Test
    fun recordsTheMicrophoneStopsAndPlaysTheRecordingBack() {
        // One second at 44100 Hz, mono, 16 bit, of a 1000-amplitude square wave.
        val heard = ByteBuffer.allocate(88_200).order(ByteOrder.LITTLE_ENDIAN)
            .apply { repeat(44_100) { putShort(if (it % 2 == 0) 1000 else -1000) } }.array()
        // 44,100 samples of 2 bytes make 88,200 bytes, exactly the one second the comment above
        // describes; reaching 1000 ms of duration therefore means every byte has been read.
        microphone(heard)
        val pcm = File(context.filesDir, "record.pcm")
        val recorder = AudioRecorder2("new_note")

        // prepare must precede startRecording; it leaves the recorder in PREPARED.
        recorder.prepare(pcm.path)
        assertEquals(RecorderStatus.PREPARED, recorder.recordState.value)
        recorder.startRecording()
        // The timeout fails the test after 10 s instead of hanging if the duration never reaches
        // 1000 ms.
        runBlocking { withTimeout(10_000) { recorder.durationMillis.first { it >= 1000L } } }
        recorder.stopRecording(1)
        // awaitStop blocks until stopping finishes, so the file checks below see the finished PCM
        // and m4a.
        runBlocking { recorder.awaitStop() }
        // 1000 is the square wave's peak magnitude.
        assertEquals(1000, recorder.amplitude.value)

        assertEquals(RecorderStatus.STOP, recorder.recordState.value)
        // The PCM file must equal the input byte for byte: no header, no gain.
        assertArrayEquals(heard, pcm.readBytes())
        val m4a = File(context.filesDir, "record.m4a")
        assertTrue(m4a.length() > 0)

        // Registers the m4a path with the shadow player: a 1000 ms duration and a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m4a.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        AudioPlayer.appContext = context
        val player = AudioPlayerState()
        player.setSource(m4a.path)
        // Runs the callbacks that setSource posted on the main looper before the toggle.
        ShadowLooper.idleMainLooper()
        player.release() // the play/pause toggle
        ShadowLooper.idleMainLooper()
        assertEquals(PlayState.Play, player.playState.value)
    }

    @Test
    fun aStopBeforeTheStartLeavesNoRecordingAndAPauseKeepsTheMicrophoneOut() {
        val open = AtomicBoolean(false)
        // 8,820 bytes are a tenth of the first test's second of audio; the lambda keeps the
        // microphone shut until open is set.
        microphone(ByteArray(8_820) { 1 }) { open.get() }
        val pcm = File(context.filesDir, "unused.pcm")
        val recorder = AudioRecorder2("new_note")
        recorder.prepare(pcm.path)
        // Stopping a recorder that was only prepared makes the later startRecording do nothing:
        // the state stays STOP and no PCM file appears.
        recorder.stopRecording(1)
        runBlocking { recorder.awaitStop() }
        recorder.startRecording()
        assertEquals(RecorderStatus.STOP, recorder.recordState.value)
        assertTrue(!pcm.exists())

        recorder.prepare(pcm.path)
        recorder.startRecording()
        // The pause comes before the microphone opens, so no byte can reach the file before it.
        recorder.pauseRecording(context, true)
        open.set(true)
        // 200 ms gives the recording loop time to read, had it been reading.
        Thread.sleep(200)
        // While paused the loop reads nothing, so the microphone's audio waits.
        assertEquals(0L, recorder.durationMillis.value)
        assertEquals(RecorderStatus.PAUSED, recorder.recordState.value)
        recorder.stopRecording(1)
        runBlocking { recorder.awaitStop() }
        // length() is also 0 for a missing file, so this checks that nothing was written.
        assertEquals(0L, pcm.length())
    }

    @Test
    fun theMeterPulsesOnASuddenRiseOverASteadyBaselineOnly() {
        val recorder = AudioRecorder2("new_note")
        // Ratios to quiet: loud is about 3.99 times, or 20·log10 ≈ 12 dB; louder is about 7.92
        // times, or ≈ 18 dB.
        val quiet = 1035 // about -36 dB
        val loud = 4125 // about -24 dB: 12 dB over the baseline, under the 13 dB a pulse needs
        val louder = 8192 // about -18 dB: 18 dB over it
        var now = 1000L
        // Four quiet readings 100 ms apart build the baseline; now ends 100 ms past the last one.
        repeat(4) { recorder.updateLevel(quiet, now); now += 100 }
        recorder.updateLevel(loud, now)
        assertEquals(0L, recorder.levelState.value.pulseCount)

        // Clears the baseline and the pulse count, so the next case starts again from pulseCount
        // 0.
        recorder.resetLevel()
        repeat(4) { recorder.updateLevel(quiet, now); now += 100 }
        recorder.updateLevel(louder, now)
        assertEquals(1f, recorder.levelState.value.pulse)
        assertEquals(1L, recorder.levelState.value.pulseCount)

        // Over 600 ms without voice drops the baseline, so the rise after it starts a new one.
        recorder.resetLevel()
        repeat(4) { recorder.updateLevel(quiet, now); now += 100 }
        // This reading comes 800 ms after the last quiet one, past the 600 ms the comment above
        // names.
        recorder.updateLevel(louder, now + 700)
        assertEquals(1L, recorder.levelState.value.pulseCount)
    }
}
