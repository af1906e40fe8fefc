/*
 * Per-frame step for an audio-reactive spinner: it measures the time since the previous frame,
 * reads the latest audio level and advances the WavyOutline's state according to phase. In the
 * ordinal-1 phase the level is smoothed and then followed by an envelope and a damped spring,
 * while rotation and wave phase advance. In the ordinal-2 phase a transition eases the displayed
 * rotation and elapsed time. lastFrameNanos persists between calls and must start at 0.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

internal class SpinnerFrameUpdater(
    val lastFrameNanos: Ref.LongRef,
    val spinner: WavyOutline,
    val phase: SpinnerPhase,
    val valueProvider: MutableState<AudioLevelState>,
    val frameCounter: MutableIntState
) : (Long) -> Int {
    override fun invoke(frameNanos: Long): Int {
        val lastFrame = this.lastFrameNanos
        val previous = lastFrame.element
        // The first frame assumes 60 fps
        val elapsed = if (previous == 0L) 0.016666666666666666 else (frameNanos - previous) / 1.0E9
        lastFrame.element = frameNanos
        // Long gaps, such as after a pause, are capped at 60 ms so that one frame never jumps the
        // animation far.
        val dt = min(elapsed, 0.06)
        val value = valueProvider.value
        val level = value.level.coerceIn(0.0, 1.0)
        spinner.targetLevel = level
        val sampleTime = value.timeNanos
        // Peaks are merged only when a new sample arrives; merging the same sample again every
        // frame would undo the decay applied below.
        if (sampleTime != spinner.lastSampleTime) {
            spinner.peakLevel = max(spinner.peakLevel, value.peak)
            spinner.lastSampleTime = sampleTime
        }
        when (phase.ordinal) {
            1 -> {
                val target = spinner.targetLevel
                val step = min(dt, 0.06)
                // At 60 fps the peak keeps about 94% of its value per frame, since
                // exp(-0.0167/0.25) is about 0.935.
                spinner.peakLevel = exp(-step / 0.25) * spinner.peakLevel
                // Integrate in sub-steps of at most 8 ms to keep the spring stable
                var remaining = step
                while (remaining > 0.0) {
                    val subStep = min(remaining, 0.008)
                    val smoothed = spinner.smoothedLevel
                    val negativeStep = -subStep
                    // Each sub-step moves the smoothed level a fraction 1 - exp(-dt/0.02) of the
                    // way toward the target, about 33% for a full 8 ms step.
                    val newSmoothed = (1.0 - exp(negativeStep / 0.02)) * (target - smoothed) + smoothed
                    spinner.smoothedLevel = newSmoothed
                    // Faster attack than release
                    val envelope = spinner.envelope
                    val newEnvelope = (1.0 - exp(negativeStep / (if (newSmoothed > envelope) 0.04 else 0.22))) *
                        (newSmoothed - envelope) + envelope
                    spinner.envelope = newEnvelope
                    // Damped spring pulled towards the envelope
                    val position = spinner.springPosition
                    val velocity = spinner.springVelocity
                    val newVelocity = ((position - newEnvelope) * -676.0 - 41.6 * velocity) * subStep + velocity
                    spinner.springVelocity = newVelocity
                    spinner.springPosition = (newVelocity * subStep + position).coerceIn(0.0, 1.0)
                    remaining -= subStep
                }
                // While frozen, smoothing and the spring still run, but elapsed time, wave phase
                // and rotation stop.
                if (!spinner.frozen) {
                    spinner.elapsedSeconds += step
                    spinner.wavePhase = 0.42 * step + spinner.wavePhase
                    // Rotation advances 22.5 degrees per second, one turn every 16 seconds,
                    // wrapped into [0, 360).
                    spinner.rotationDegrees = (step * 360.0 / 16.0 + spinner.rotationDegrees) % 360.0
                }
            }

            2 -> {
                val start = spinner.transitionStart
                if (start != null) {
                    // transitionTime is capped at 0.8 s, so progress never exceeds 1.
                    spinner.transitionTime = min(0.8, spinner.transitionTime + dt)
                    val progress = spinner.transitionTime / 0.8
                    val cubed = progress * progress * progress
                    // Eased time that slows down towards the end of the transition
                    val eased = (cubed * progress / 2.0 + (progress - cubed)) * 0.8
                    val frozen = spinner.frozen
                    val startRotation = start.rotation
                    spinner.displayRotation =
                        if (!frozen) (eased * 360.0 / 16.0 + startRotation) % 360.0 else startRotation
                    val startElapsed = start.elapsed
                    spinner.displayElapsed = if (!frozen) startElapsed + eased else startElapsed
                    if (progress >= 1.0) {
                        // Ending the transition makes later frames skip this branch.
                        spinner.transitionStart = null
                    }
                }
            }
        }
        // Returns the counter value from before the increment.
        return frameCounter.intValue.also { frameCounter.intValue = it + 1 }
    }
}
