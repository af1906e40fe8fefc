/*
 * This is the placement block handed to layout. It forwards the placement scope to the arranger,
 * together with the children and the placeable map filled during measure.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

class PlaceChildren(
    private val arranger: ChildArranger,
    private val children: List<Measurable>,
    private val map: LinkedHashMap<Any?, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        arranger.place(scope, children, map)
    }
}
