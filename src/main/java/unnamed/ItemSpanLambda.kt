/*
 * Measure lambda that measures its child with the incoming constraints and reports exactly the
 * child's size, placing the child at the origin.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class ItemSpanLambda(private val factory: Any) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(measureScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The layout takes the placeable's size, so a 100x40 child gives a 100x40 layout with no
        // extra space.
        return measureScope.layout(placeable.width, placeable.height, emptyMap()) {
            // placeRelative mirrors x in right-to-left layouts, but the child spans the full
            // width, so 0 stays 0.
            placeable.placeRelative(0, 0)
        }
    }
}
