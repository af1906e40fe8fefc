/*
 * Calls z0(false) on a layout node only when its c() returns true.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal object LayoutNodeCleanupLambda : (LayoutNode) -> Unit {
    override fun invoke(node: LayoutNode) {
        if (node.c()) {
            node.z0(false)
        }
    }
}
