/*
 * A Compose measure policy that hands sizing to TextHelper.layoutSize and placement to
 * PlacementLambda. A single map created in each measure pass is shared by both steps.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal class LayoutMeasurePolicy(
    private val state: MutableState<Any>,
    private val helper: TextHelper,
    private val cache: LayoutCache,
    private val state2: MutableState<Any>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // layoutSize fills this map during measurement, and PlacementLambda receives the same
        // instance, so placement sees what measurement stored.
        val str = LinkedHashMap<Any, Any>()
        // Reading state.value here, and state2.value below, inside measure subscribes this pass to
        // both states, so changing either one triggers a remeasure.
        state.value
        val layoutSize = helper.layoutSize(constraints, layoutDirection, cache, measurables, str)
        state2.value
        // layoutSize packs the width into the high 32 bits and the height into the low 32. For
        // example, 0x0000006400000032 gives width 100 and height 50.
        return layout(
            ((layoutSize shr 32) and 0xFFFFFFFFL).toInt(),
            (layoutSize and 0xFFFFFFFFL).toInt(),
            emptyMap(),
            PlacementLambda(helper, measurables, str)
        )
    }
}
