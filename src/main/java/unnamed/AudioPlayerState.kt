/*
 * Drives the shared AudioPlayer singleton and reports on it through the inherited enabled,
 * progress and playState values and through tickFlow. Each change to the player's fields happens
 * under synchronized(player). setSource loads a file and swaps in playerListener, which turns the
 * player's callbacks into state updates. prepare tears the player down. play and pause seek back
 * or forward by 15 seconds, and release toggles playback. setSpeed seeks to a fraction of the
 * duration, and setVolume sets the playback rate.
 */
package unnamed

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Build
import android.text.TextUtils
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import java.io.File
import java.io.IOException
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AudioPlayerState : PlayerController(), CoroutineScope {
    val scope = MainScope()
    /**
     * No replay or buffer is set, so emit suspends until every current collector has taken the
     * completion timestamp.
     */
    val tickFlow = MutableSharedFlow<Long>()

    var filePath: String? = null

    override fun setSource(path: String) {
        // Controls stay disabled until onPrepared sets enabled back to true.
        enabled.value = false
        val player = AudioPlayer.getInstance()
        // The player's source is set to filePath, not to the path argument.
        val tag = filePath
        synchronized(player) {
            player.source = tag
        }
        synchronized(player) {
            // Loading is skipped when the player is released, the path is empty or the file does
            // not exist; the callback swap and progress reset below still run.
            if (!player.released && !TextUtils.isEmpty(path) && File(path).exists()) {
                player.autoStart = true
                player.generation += 1L
                player.playbackSpeed = 1.0f
                player.handler.removeCallbacks(player.progressRunnable)
                // progressRunnable is removed and StopPlayerTask is posted on the player's handler
                // before reset, and generation was bumped first.
                player.handler.post(StopPlayerTask(player))
                player.prepared = false
                try {
                    player.mediaPlayer.reset()
                    // 华为机型显式设置音频属性
                    if (Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)) {
                        player.mediaPlayer.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build()
                        )
                    }
                    player.mediaPlayer.setDataSource(path)
                    // prepareAsync returns at once; playerListener.onPrepared later reports the
                    // real duration and re-enables the controls.
                    player.mediaPlayer.prepareAsync()
                } catch (e: IllegalStateException) {
                    // Each of the three failures clears autoStart and calls onStopped on the
                    // callback set before this call, because playerListener is assigned only
                    // afterwards.
                    player.autoStart = false
                    player.callback?.onStopped()
                } catch (e: IOException) {
                    player.autoStart = false
                    player.callback?.onStopped()
                } catch (e: IllegalArgumentException) {
                    player.autoStart = false
                    player.callback?.onStopped()
                }
            }
        }
        val listener = playerListener
        synchronized(player) {
            player.callback = listener
        }
        // This is whatever duration the player reports now; onPrepared replaces it once
        // preparation finishes.
        progress.value = Pair(0L, player.duration)
    }

    override fun prepare() {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause()
        }
        val player = AudioPlayer.getInstance()
        synchronized(player) {
            // The released flag makes repeated calls no-ops after the first teardown.
            if (!player.released) {
                player.released = true
                player.generation += 1L
                player.handler.post(AudioPlayerReleaser(player))
                AudioPlayer.instance = null
                val wasPrepared = player.prepared
                player.autoStart = false
                player.prepared = false
                player.callback = null
                player.handler.removeCallbacks(player.progressRunnable)
                // stop is called only on a prepared player, and an IllegalStateException from it
                // is ignored.
                if (wasPrepared) {
                    try {
                        player.mediaPlayer.stop()
                    } catch (e: IllegalStateException) {
                        // 已停止时忽略
                    }
                }
                player.mediaPlayer.reset()
                player.mediaPlayer.release()
            }
        }
    }

    override fun play() {
        AudioPlayer.getInstance().apply {
            // Position 10000 gives max(0, -5000) = 0; position 40000 gives 25000.
            seekTo(max(0L, position - 15000L)) // 15 秒后退
        }
    }

    override fun pause() {
        AudioPlayer.getInstance().apply {
            // Position 50000 with duration 60000 gives min(65000, 60000) = 60000.
            seekTo(min(position + 15000L, duration)) // 15 秒前进
        }
    }

    override fun release() {
        val player = AudioPlayer.getInstance()
        // Before the player is prepared this does nothing; after that it pauses while playState is
        // Play and plays otherwise.
        val prepared = synchronized(player) { player.prepared }
        if (prepared) {
            if (playState.value == PlayState.Play) {
                AudioPlayer.getInstance().pause()
                return
            }
            AudioPlayer.getInstance().play()
        }
    }

    override fun seekTo(progress: Long) {
        AudioPlayer.getInstance().seekTo(max(0L, progress))
    }

    /**
     * 按比例跳转
     */
    override fun setSpeed(value: Float) {
        val player = AudioPlayer.getInstance()
        // value is a fraction of the duration: 0.5 of 120000 ms seeks to 60000.
        player.seekTo((player.duration * value).toLong())
    }

    /**
     * 设置倍速
     */
    override fun setVolume(value: Float) {
        val player = AudioPlayer.getInstance()
        synchronized(player) {
            if (player.prepared) {
                // Non-finite values are ignored; finite ones are clamped, so 5.0 becomes 4.0 and
                // 0.1 becomes 0.25.
                if (value.isFinite()) {
                    val speed = value.coerceIn(0.25f, 4.0f)
                    try {
                        // On MediaPlayer, setting a non-zero speed starts playback, so a player
                        // that was not playing is paused again afterwards.
                        val playing = player.mediaPlayer.isPlaying
                        val playbackParams: PlaybackParams = player.mediaPlayer.playbackParams
                        player.mediaPlayer.playbackParams = playbackParams.setSpeed(speed)
                        player.playbackSpeed = speed
                        if (!playing) {
                            player.mediaPlayer.pause()
                        }
                        val generation = player.generation
                        // The notification update is posted with the current generation.
                        player.handler.post(MediaNotificationUpdater(player, false, generation))
                    } catch (e: IllegalArgumentException) {
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }
    }

    private val playerListener = object : PlaybackCallback {
        override fun onStopped() {
            playState.value = PlayState.Stop
        }

        override fun onProgress(progress: Long, duration: Long) {
            this@AudioPlayerState.progress.value = Pair(progress, duration)
        }

        override fun onPrepared(player: MediaPlayer) {
            enabled.value = true
            progress.value = Pair(0L, player.duration.toLong())
        }

        override fun onCompleted() {
            // Completion acts only while enabled: it emits a timestamp on tickFlow asynchronously,
            // rewinds to 0 and pauses.
            if (enabled.value) {
                launch { tickFlow.emit(System.currentTimeMillis()) }
                AudioPlayer.getInstance().seekTo(0L)
                AudioPlayer.getInstance().pause()
            }
        }

        override fun onPaused() {
            playState.value = PlayState.Pause
        }

        override fun onStarted() {
            playState.value = PlayState.Play
        }
    }

    /**
     * launch in onCompleted runs on the MainScope held in scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
