/*
 * Adds a drag delta and the pending velocity to the stored offset, then maps the clamped offset
 * linearly into range and passes the result to the callback held in state.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

class SliderValueUpdater(
    private val offset: MutableFloatState,
    private val velocity: MutableFloatState,
    private val lowerBound: Ref.FloatRef,
    private val upperBound: Ref.FloatRef,
    private val state: State<Any?>,
    private val range: ClosedFloatingPointRange<Float>,
) : Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        val newOffset = offset.floatValue + p1
        val totalOffset = newOffset + velocity.floatValue
        this@SliderValueUpdater.offset.floatValue = totalOffset

        velocity.floatValue = 0f
        // Only this local copy is clamped, so the stored offset can stay beyond the bounds.
        val clampedOffset = offset.floatValue.coerceIn(lowerBound.element, upperBound.element)

        @Suppress("UNCHECKED_CAST")
        val value = state.value as Function1<Float, Unit>

        val lower = lowerBound.element
        val upper = upperBound.element
        val from = range.start
        val to = range.endInclusive
        val denominator = upper - lower
        // Equal bounds map to range start instead of dividing by zero; bounds 0..200 and offset 50
        // give 0.25.
        val normalized = if (denominator == 0f) {
            0f
        } else ((clampedOffset - lower) / denominator)
                .coerceIn(0f, 1f)

        value(lerp(from, to, normalized))
    }
}
