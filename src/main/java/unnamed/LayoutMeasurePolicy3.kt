/*
 * Measures children through a ChildArranger, which fills a map of placeables and returns a packed
 * size. The same arranger and map are then used to place the children. Each measure pass creates a
 * fresh LinkedHashMap, so measure and placement share only that pass's results.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class LayoutMeasurePolicy3(
    private val minSizeState: MutableState<*>,
    private val arranger: ChildArranger,
    private val density: LayoutSpec,
    private val maxSizeState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeablesMap = LinkedHashMap<Any?, Placeable>()
        // Reading the state inside measure makes Compose run this measure again when the value
        // changes. The value itself is not used, and the same holds for maxSizeState below.
        minSizeState.value
        val size =
            arranger.measure(
                constraints,
                layoutDirection,
                density,
                measurables,
                placeablesMap,
            )
        maxSizeState.value
        return layout(
            width = (size shr 32).toInt(),
            height = (size and 0xFFFFFFFFL).toInt(),
            alignmentLines = emptyMap(),
            placementBlock =
                PlaceChildren(
                    arranger = arranger,
                    children = measurables,
                    map = placeablesMap,
                ),
        )
    }
}
