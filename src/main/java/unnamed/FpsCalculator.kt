/*
 * Gives frames per second as frame count over elapsed seconds; for example, 30 frames in 500 ms
 * gives 60.
 */
package unnamed

import androidx.compose.runtime.State

class FpsCalculator(
    private val frameCountState: State<() -> Float>,
    private val millisElapsedState: State<Float>
) : () -> Float {
    override fun invoke(): Float {
        return frameCountState.value() / (millisElapsedState.value / 1000F)
    }
}
