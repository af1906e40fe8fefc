/*
 * Measure policy that passes the constraints, layout direction and children to a
 * ConstraintMeasurer. It then lays out at the packed size the measurer returns and places the
 * children through the same measurer.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class LayoutMeasurePolicy2(
    private val lastWidthState: MutableState<Any>,
    private val measurer: ConstraintMeasurer,
    private val measureScope: ConstraintScope,
    private val heightState: MutableState<Any>
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the state during measurement subscribes this pass to it, so a change forces a
        // remeasure even though the value is unused.
        lastWidthState.value
        // Filled by measure with each child's Placeable and read back by place, so both calls must
        // share this one map.
        val constraintSet = LinkedHashMap<Measurable, Placeable>()
        // The packed result holds the width in the high and the height in the low 32 bits
        val result = measurer.measure(constraints, layoutDirection, measureScope, measurables, constraintSet)
        heightState.value
        // For example, a packed 0x0000006400000032 gives width 100 and height 50.
        return layout((result shr 32).toInt(), (result and 0xFFFFFFFFL).toInt(), emptyMap()) {
            measurer.place(this, measurables, constraintSet)
        }
    }
}
