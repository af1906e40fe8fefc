/*
 * Copies four edge coordinates into the host's shared visible rectangle, then asks the autofill
 * manager to request autofill for the node at those bounds.
 */
package unnamed

import android.graphics.Rect
import androidx.compose.ui.node.LayoutNode

class AutofillRectSetter(
    private val host: AutofillHost,
    private val node: LayoutNode,
) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // Overwrites the host's single Rect in place rather than allocating one per call.
        host.visibleRect.set(left, top, right, bottom)
        val rect: Rect = host.visibleRect
        host.autofillManager.manager.requestAutofill(
            host.view,
            node.b,
            rect,
        )
    }
}
