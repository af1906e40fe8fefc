/*
 * Measures a single child at an exact size taken from the aspectWidth and aspectHeight fields, and
 * places it at the top-left. The packed bounds are split into a width (high 32 bits) and a height
 * (low 32 bits). When exactly one constraint side is unbounded, that side is recomputed from the
 * other to keep the ratio.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class FixedAspectMeasurePolicy : Modifier.ModifierNodeImpl(), fzj {
    /**
     * Must be nonzero before a measurement that takes a ratio branch, since those branches divide
     * by them.
     */
    var aspectWidth = 0
    var aspectHeight = 0

    override fun d(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        val aspectBounds = h6d.d(constraints, j8j.a(aspectWidth, aspectHeight))
        val fixedBounds = when {
            // Height follows width with integer division: width 300 at ratio 4:3 gives height 225.
            d6d.g(constraints) == Int.MAX_VALUE && d6d.h(constraints) != Int.MAX_VALUE -> {
                val width = (aspectBounds shr 32).toInt()
                val height = width * aspectHeight / aspectWidth
                h6d.a(width, width, height, height)
            }
            d6d.h(constraints) == Int.MAX_VALUE && d6d.g(constraints) != Int.MAX_VALUE -> {
                val height = (aspectBounds and 0xFFFFFFFFL).toInt()
                val width = height * aspectWidth / aspectHeight
                h6d.a(width, width, height, height)
            }
            else -> {
                val width = (aspectBounds shr 32).toInt()
                val height = (aspectBounds and 0xFFFFFFFFL).toInt()
                h6d.a(width, width, height, height)
            }
        }
        val placeable = measurable.t(fixedBounds)
        // Reports the child's measured size as this node's size.
        return scope.P0(placeable.a_4, placeable.b, emptyMap()) {
            Placeable.PlacementScope.j(this, placeable, 0, 0)
        }
    }
}
