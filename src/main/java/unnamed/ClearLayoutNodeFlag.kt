package unnamed

import androidx.compose.ui.node.LayoutNode

/** Clears the flag of a layout node when it is set. */
private object ClearLayoutNodeFlag : (LayoutNode) -> Unit {
    override fun invoke(node: LayoutNode) {
        // z0(false) is called only when c() returns true.
        if (node.c()) {
            node.z0(false)
        }
    }
}
