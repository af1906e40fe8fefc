/*
 * Tests AudioPlayerState against Robolectric's MediaPlayer shadow, extended so the player reports
 * playback parameters. Each file's length is registered with ShadowMediaPlayer.addMediaInfo before
 * setSource, and idling the main looper lets the player's queued callbacks run. AudioPlayer keeps
 * a static instance, which @After clears so the next test builds a new player. release() acts as
 * the play/pause toggle, and the notification receiver's TOGGLE intent flips the same state.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.common.widget.audio.player.AudioMediaActionReceiver
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Robolectric's MediaPlayer has no playback parameters; a device's player always has them. */
@Implements(MediaPlayer::class)
class MediaPlayerWithParamsShadow : ShadowMediaPlayer() {
    @Implementation
    protected fun getPlaybackParams(): PlaybackParams = PlaybackParams().setSpeed(1f)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaPlayerWithParamsShadow::class])
class AudioNotePlaybackTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun releasePlayer() {
        AudioPlayer.instance = null
    }

    @Test
    fun recordedFilePlaysPausesFromTheNotificationAndReportsProgress() {
        val file = File(context.cacheDir, "note.m4a").apply { writeBytes(ByteArray(16)) }
        // MediaInfo(60_000, 0) gives a 60 s duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        AudioPlayer.appContext = context
        val controller = AudioPlayerState()

        controller.setSource(file.path)
        // Idling runs the preparation callbacks before the state is checked.
        ShadowLooper.idleMainLooper()
        // Loaded and ready, but waiting for the user's play.
        assertTrue(controller.enabled.value)
        assertEquals(PlayState.Stop, controller.playState.value)
        // progress is a (position, duration) pair, so second is the 60 000 ms length.
        assertEquals(60_000L, controller.progress.value.second)

        controller.release() // the play/pause toggle
        ShadowLooper.idleMainLooper()
        assertEquals(PlayState.Play, controller.playState.value)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        // The playback notification is titled with the app's name.
        assertEquals("Prirelia", notifications[0].extras.getString("android.title"))

        // Delivered straight to the receiver, the TOGGLE pauses playback with no looper idle
        // needed.
        AudioMediaActionReceiver().onReceive(context, Intent("com.lorleto.prirelia.audio.TOGGLE"))
        assertEquals(PlayState.Pause, controller.playState.value)

        controller.seekTo(30_000)
        // Even while paused, seekTo updates progress at once, to 30 s of 60.
        assertEquals(30_000L to 60_000L, controller.progress.value)
    }

    @Test
    fun missingFileLoadsNothingAndAFinishedRecordingRewindsForReplay() {
        val controller = AudioPlayerState()
        // No media info is registered for gone.m4a and no file is written, so nothing loads and
        // enabled stays false.
        controller.setSource(File(context.cacheDir, "gone.m4a").path)
        ShadowLooper.idleMainLooper()
        assertFalse(controller.enabled.value)
        controller.release() // the toggle does nothing before a recording is loaded
        assertEquals(PlayState.Stop, controller.playState.value)

        val file = File(context.cacheDir, "short.m4a").apply { writeBytes(ByteArray(16)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(2_000, 0))
        controller.setSource(file.path)
        ShadowLooper.idleMainLooper()
        controller.release()
        // Advancing 3 s of looper time passes the 2 s duration, so the completion runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // At the end the player is rewound and paused, still loaded, so the toggle plays it again.
        assertEquals(PlayState.Pause, controller.playState.value)
        // Position 0 confirms the rewind after completion.
        assertEquals(0L, AudioPlayer.getInstance().position)
        controller.release()
        // A finished recording stays loaded, so the toggle plays it again with no new setSource.
        assertEquals(PlayState.Play, controller.playState.value)
    }
}
