/*
 * Maps a slider position onto an output span, clamping to its ends. The span's endpoints are read
 * from the two refs on every call, so later changes to them take effect immediately.
 */
package unnamed

import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

private class SliderScaleToOffset(
    private val allowedRange: ClosedFloatingPointRange<Float>,
    private val outputRange: Ref.FloatRef,
    private val inputRange: Ref.FloatRef
) : (Float) -> Float {
    override fun invoke(sliderPosition: Float): Float {
        val allowedStart = allowedRange.start
        val allowedEnd = allowedRange.endInclusive
        val startFloatPoint = outputRange.element
        val endFloatPoint = inputRange.element

        // An empty range yields fraction 0. Otherwise, with range 0..10 and position 5, the
        // fraction is 0.5; lerp(100, 200, 0.5) gives 150. A position of 12 clamps to 1, giving
        // 200.
        val fraction = (if (allowedEnd - allowedStart == 0.0f) 0.0f
            else (sliderPosition - allowedStart) / (allowedEnd - allowedStart)
        ).coerceIn(0.0f, 1.0f)

        return lerp(startFloatPoint, endFloatPoint, fraction)
    }
}
