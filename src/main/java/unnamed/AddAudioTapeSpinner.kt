/*
 * Animates a tape reel angle according to playback state: STARTED repeatedly drives the angle to
 * 360 and then resets it to 0, PAUSED calls h() on the animation, STOP hands a reverse rotation
 * loop and a vibration loop to the scope, and any other state does nothing.
 */
package unnamed

import android.os.Vibrator
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.AnimationVector1D

class AddAudioTapeSpinner(
    private val playbackState: MutableState<PlaybackState2>,
    private val angleAnimation: dq0<Float, AnimationVector1D>,
    private val vibrator: Vibrator
) {
    suspend fun run(scope: CoroutineScope) {
        when (playbackState.value) {
            PlaybackState2.STARTED -> {
                val initialAngle: Float = 360f
                // This loop has no exit condition, so for STARTED run never returns normally.
                while (true) {
                    // The duration scales with the share of the turn that is left, so a value of
                    // 90 from e() gives (360 - 90) / 360 = 0.75 and 8000 * 0.75 = 6000.
                    val remainAngle = (initialAngle - angleAnimation.e()) / initialAngle
                    val duration = 8000f * remainAngle
                    angleAnimation.c(
                        360f,
                        pqx(duration.toInt(), 0, xef.c)
                    )
                    angleAnimation.g(0f)
                }
            }

            PlaybackState2.PAUSED -> {
                angleAnimation.h()
            }

            PlaybackState2.STOP -> {
                scope.c {
                    AudioTapeRotation(angleAnimation = angleAnimation).run()
                }
                scope.c {
                    AudioTapeVibrate(vibrator = vibrator).run()
                }
            }

            else -> {}
        }
    }

    class AudioTapeVibrate(
        private val vibrator: Vibrator
    ) {
        suspend fun run() {
            // Calls vibrateTick and then dje.b(200L), with no exit condition.
            while (true) {
                vibrator.vibrateTick()
                dje.b(200L)
            }
        }
    }

    class AudioTapeRotation(
        private val angleAnimation: dq0<Float, AnimationVector1D>
    ) {
        suspend fun run() {
            while (true) {
                // The duration scales at 2000 per full turn back toward 0, so a value of 180 from
                // e() gives 0.5 and a duration of 1000.
                val remainAngle = angleAnimation.e() / 360f
                val duration = 2000f * remainAngle
                angleAnimation.c(
                    0f,
                    pqx(duration.toInt(), 0, xef.c)
                )
                angleAnimation.g(360f)
            }
        }
    }
}
