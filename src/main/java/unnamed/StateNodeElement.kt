/*
 * Compose modifier element that carries a BiasAlignment and a flag into a StreamSession node.
 * create sets both on a new node. When an unequal element replaces this one, update writes the new
 * values into the existing node.
 */
package unnamed

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

private class StateNodeElement(
    private val params: BiasAlignment,
    private val flag: Boolean,
    private val inspectorInfo: InspectorScope.() -> Unit
) : ModifierNodeElement<Modifier.ModifierNodeImpl>() {
    public override fun create(): Modifier.ModifierNodeImpl {
        val rs = StreamSession()
        rs.session = params
        rs.started = flag
        return rs
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality and hashCode use only params and flag. Elements that differ only in
        // inspectorInfo count as equal, so update is not triggered for them.
        val qs = (other as? StateNodeElement) ?: return false
        if (params != qs.params || flag != qs.flag) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        return 31 * params.hashCode() + flag.hashCode()
    }

    public override fun update(node: Modifier.ModifierNodeImpl) {
        // The cast assumes the node was built by create.
        val rs = node as StreamSession
        rs.session = params
        rs.started = flag
    }
}
