/*
 * create builds the node from prefetchState, and update writes the current prefetchState into
 * node.o, so an existing node is kept rather than rebuilt. Equality and hashing use only
 * prefetchState. Two elements holding equal states therefore compare equal, and Compose does not
 * call update between them.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that creates and updates a [qox] node holding the prefetch state.
 */
private class TraversablePrefetchStateModifierElement(
    @JvmField val prefetchState: n6k
) :
    ModifierNodeElement<qox>() {
    override fun create() = qox(prefetchState)

    override fun update(node: qox) {
        node.o = prefetchState
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateModifierElement) return false

        return prefetchState == other.prefetchState
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
