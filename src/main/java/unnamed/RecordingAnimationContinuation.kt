package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref

/**
 * Sets the wave outline and popup animatable for the current spinner phase, then keeps stepping
 * frames through RecordingFrameStep while that phase needs continuous motion. The wave object
 * carries state from one call to the next, so each branch acts on what earlier calls left in its
 * flags.
 */
private suspend fun recordingAnimation(
    popupShown: SpinnerPhase,
    alpha: PopupAlphaHolder,
    popupAnimationAnimatable: Animatable<Float, AnimationVector1D>,
    wave: WavyOutline,
    wrapPopupTransition: PopupTransitionHolder
) {
    when (popupShown){
        SpinnerPhase.Dismissed ->{
            wave.reset()
        }
        SpinnerPhase.ExpandDelay -> {
            // A held still pose is released by zeroing its motion values and taking its rest
            // rotation and motion phase as new bases, so motion resumes from that pose; a wave
            // that is neither still nor paused is reset instead.
            if (wave.still) {
                wave.energy = 0.0
                wave.pulse = 0.0
                wave.drift = 0.0
                wave.amplitude = 0.0
                wave.rotationBase = wave.restRotation
                wave.motionTimeBase = wave.motionPhase
                wave.still = false
                wave.morphTarget = null
            } else if (!wave.paused) {
                wave.reset()
            }
            wave.paused = true
            wave.cachedFrame = null
            popupAnimationAnimatable.snapTo(1f)
        }
        SpinnerPhase.Expanding -> {
            popupAnimationAnimatable.snapTo(1f)
            // The morph target is captured only once: setting still to true stops later Expanding
            // calls from rebuilding it.
            if (wave.paused && !wave.still) {
                val frame = wave.buildFrame()
                wave.morphTarget = frame
                wave.restRotation = frame.rotation
                wave.motionPhase = frame.phase
                wave.stillTime = 0.0
                wave.still = true
            }
        }
        SpinnerPhase.Expanded -> {
            // The frame is cached before the popup runs from 1 to 0 over 250 ms; animateTo
            // suspends until that finishes or is cancelled.
            wave.cachedFrame = wave.buildFrame()
            popupAnimationAnimatable.snapTo(1f)
            popupAnimationAnimatable.animateTo(0f, tween(250, 0, springSpec))
        }
    }
    // One LongRef is shared by every frame step, so the value it holds carries over from frame to
    // frame.
    val lastFrame = Ref.LongRef()
    // Keep drawing frames while the wave is animating
    while (popupShown == SpinnerPhase.ExpandDelay ||
        (popupShown == SpinnerPhase.Expanding && wave.still && wave.morphTarget != null)
    ) {
        withFrameNanos(RecordingFrameStep(lastFrame, wave, popupShown, alpha, wrapPopupTransition))
    }
}
