/*
 * Places the measured child at offset 0,0 through PlacementScope.o. It reads modifier.block at
 * placement time, so a reassigned block applies on the next placement.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class BlockGraphicsLayerPlacement(
    private val placeable: Placeable,
    private val modifier: BlockGraphicsLayerModifier
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.o(scope, placeable, 0, 0, modifier.block, 4)
    }
}
