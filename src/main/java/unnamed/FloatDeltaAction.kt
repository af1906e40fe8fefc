/*
 * Runs one animation frame. It passes the scope's value through FloatMath.clampTo with
 * targetFraction, lets decay turn the gap since lastValue into a movement, reports that movement,
 * and adds it to lastValue, which carries over between frames.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FloatDeltaAction(
    private val targetFraction: Float,
    private val lastValue: Ref.FloatRef,
    private val decay: DecayCurve,
    private val onValue: (Float) -> Unit,
) : Function1<FloatAnimationScope, kotlin.Unit> {
    override fun invoke(scope: FloatAnimationScope) {
        val clamped = FloatMath.clampTo(scope.valueState.value, targetFraction)
        val diff = clamped - lastValue.element
        val movement = try {
            decay.nextDelta(diff)
        } catch (e: CancellationException) {
            // A cancelled decay step still reports a movement of 0f.
            scope.cancelAnimation()
            0f
        }
        
        onValue(movement)
        // Stops when decay falls short by more than 0.5 (diff 3 and movement 2) or when clamping
        // changed the value.
        if (abs(diff - movement) > 0.5f || clamped != scope.valueState.value) {
            scope.cancelAnimation()
        }
        lastValue.element += movement
    }
}
