/*
 * The placement block that LayoutMeasurePolicy passes to layout. When Compose invokes it, it
 * forwards the placement scope, the measurables and the map filled during measurement to
 * TextHelper.placeChildren.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

internal class PlacementLambda(
    private val helper: TextHelper,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Any, Any>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        helper.placeChildren(scope, measurables, placeables)
    }
}
