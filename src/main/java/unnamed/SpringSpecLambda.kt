/*
 * Supplies one spring for size changes, with medium-low stiffness and settling within one unit per
 * axis.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

object SpringSpecLambda: (IntSize, IntSize) -> SpringSpec<IntSize> {
        /**
         * Both sizes are ignored.
         */
        override fun invoke(p1: IntSize, p2: IntSize): SpringSpec<IntSize> {
            return spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize(1, 1))
        }
    }
