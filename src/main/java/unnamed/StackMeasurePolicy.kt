/*
 * Stacks all children at the top-left corner, measuring each with the parent's own constraints.
 * The parent takes the largest width and the largest height found among the children. The
 * zero-child and one-child cases return early, so no list is allocated for them.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

object StackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when (measurables.size) {
            // With no children the layout is zero by zero.
            0 -> {
                layout(0, 0, emptyMap()) {}
            }

            1 -> {
                val placeable = measurables[0].measure(constraints)
                layout(placeable.width, placeable.height, emptyMap()) {
                    placeable.place(0, 0)
                }
            }

            else -> {
                val placeables = ArrayList<Placeable>(measurables.size)
                var width = 0
                var height = 0
                for (child in measurables) {
                    val placeable = child.measure(constraints)
                    // Keeps the running maximum; children of 40x10 and 20x30 give a 40x30 parent.
                    width = placeable.width.coerceAtLeast(width)
                    height = placeable.height.coerceAtLeast(height)
                    placeables.add(placeable)
                }
                layout(width, height, emptyMap()) {
                    // Children are placed in list order, so later children draw over earlier ones.
                    placeables.forEach { placeable ->
                        placeable.place(0, 0)
                    }
                }
            }
        }
    }
}
