/*
 * Placement block for MeasurePolicyImpl that positions each measured child at an offset from
 * policy.state.b and skips null entries.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class PlacementLambda(
    val placeables: Array<Placeable?>,
    val policy: MeasurePolicyImpl,
    val width: Int,
    val height: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        val scope = t as Placeable.PlacementScope
        placeables.forEach { placeable ->
            if (placeable != null) {
                // state.b.a turns the child's packed size and the packed container size into a
                // packed offset, always with direction Ltr. Example: a 40×20 child in a 100×60
                // container passes (40 shl 32) or 20 and (100 shl 32) or 60.
                val offset = this.policy.state.b.a(
                    (placeable.a_4.toLong() shl 32) or (placeable.b.toLong() and 4294967295L),
                    ((width.toLong() shl 32) or (height.toLong() and 4294967295L)),
                    LayoutDirection.Ltr
                )
                // Packed offset: x in the high 32 bits, y in the low 32 bits
                val x = (offset shr 32).toInt()
                val y = (offset and 4294967295L).toInt()
                Placeable.PlacementScope.h(scope, placeable, x, y)
            }
        }
        return Unit
    }
}
