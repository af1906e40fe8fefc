/*
 * Function object that stores its second argument as the node's measurePolicy, fitting any
 * two-argument setter callback.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object SetMeasurePolicy : Function2<ComposeUiNode, MeasurePolicy, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: MeasurePolicy) {
        p1.measurePolicy = p2
    }
}
