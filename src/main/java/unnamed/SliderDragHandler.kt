/*
 * Moves offset by delta, floored at zero, and returns the drag actually applied, or zero when
 * isNotEmpty() is true.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.pow

fun SliderState.onDrag(delta: Float): Float {
    var maxAllowed = 0.0f
    if (!isNotEmpty()) {
        maxAllowed = offset.floatValue + delta
        var capped = maxAllowed
        if (maxAllowed < 0.0f) capped = (0.0f).toFloat()
        val drag = capped - offset.floatValue
        offset.floatValue = capped
        val limitVal = limit.floatValue
        val currentVal = if (current() <= limitVal) {
            current()
        } else {
            // Past limit the value is damped: current 1.5×limit gives ratio 0.5, bounce 0.4375,
            // overscroll 1.4375×limit; ratio caps at 2, so at most 2×limit.
            var ratio = abs(current() / limitVal) - 1.0f
            if (ratio < 0.0f) ratio = 0.0f
            if (ratio > 2.0f) ratio = 2.0f
            val bounce = ratio - ratio.toDouble().pow(2.0).toFloat() / 4.0f
            limit.floatValue * bounce + limit.floatValue
        }
        overscroll.floatValue = currentVal
        maxAllowed = drag
    }
    return maxAllowed
}
