/*
 * Stateless singleton callback that calls x0(false) on a LayoutNode only when its c() is true.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.internal.Lambda

object LayoutNodeFlagResetter : Lambda<Unit>(1), (LayoutNode) -> Unit {
    override fun invoke(node: LayoutNode) { if (node.c()) node.x0(false) }
}
