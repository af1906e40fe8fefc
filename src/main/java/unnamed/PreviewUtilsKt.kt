/*
 * Preview emits a single LeafNode through NodeApplier. containsEmptyNode reports whether a
 * LeafNode occurs anywhere in a StatefulItem tree, recursing through ParentNode children.
 */
package unnamed

import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable

@Composable
fun Preview() {
    ComposeNode<LeafNode, NodeApplier>(
        factory = ::LeafNode,
        update = {},
    )
}
fun containsEmptyNode(node: StatefulItem): Boolean = when (node) {
    is LeafNode -> {true}
    is ParentNode -> node.children.any { containsEmptyNode(it) }
    else -> false
}
