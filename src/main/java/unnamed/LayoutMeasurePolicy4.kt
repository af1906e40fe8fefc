/*
 * Measure policy that ignores its children and constraints, reports a zero-sized layout with
 * nothing placed, and on each measure pass forwards its fixed layout direction to the wrapped
 * node.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class LayoutMeasurePolicy4(private val layoutNode: DirectionAwareLayout, private val layoutDirection: LayoutDirection) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        layoutNode.setParentLayoutDirection(this@LayoutMeasurePolicy4.layoutDirection)
        return layout(0, 0, emptyMap()) {}
    }
}
