/*
 * Modifier node that passes the incoming constraints to the measurable's t. It then builds a
 * result through P0 from the placeable's a_4 and b, and its block calls g with the placeable, 0, 0
 * and zIndex.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class ZIndexModifier : Modifier.ModifierNodeImpl(), fzj {
    /**
     * This value is read inside the block passed to P0, so g receives the value current when that
     * block runs.
     */
    var zIndex: Float = 0f

    override fun MeasureScope.d(
        measurable: Measurable,
        constraints: Long,
    ): MeasureResult {
        val placeable = measurable.t(constraints)
        return P0(placeable.a_4, placeable.b, emptyMap()) {
            g(placeable, 0, 0, zIndex)
        }
    }

    override fun toString(): String = "ZIndexModifier(zIndex=$zIndex)"
}
