/*
 * Function object that takes a node and a Density and stores that Density on the node.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.node.ComposeUiNode

object SetDensity : Function2<ComposeUiNode, Density, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: Density) {
        p1.density = p2
    }
}
