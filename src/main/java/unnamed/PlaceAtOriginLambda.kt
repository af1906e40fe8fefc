/*
 * Placement block that puts target at position (0, 0) of the scope it is given.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable

class PlaceAtOriginLambda(val target: Placeable) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        Placeable.PlacementScope.h(p1 as Placeable.PlacementScope, target, 0, 0)
        return Unit
    }
}
