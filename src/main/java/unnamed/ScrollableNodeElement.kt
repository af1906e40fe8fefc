/*
 * create and update pass identical arguments. enabled maps to reverse, visible maps to
 * resetContent, and dragLocker, dragListener and buildWatchdog are always null. Equality and
 * hashing cover exactly the five constructor properties.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Node element that creates and updates a [ScrollableNode]
 */
internal class ScrollableNodeElement(
    private val source: ScrollTarget,
    private val mode: Orientation,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val filter: InteractionFilter?,
) : NodeElement<Modifier.ModifierNodeImpl>() {

    /**
     * Each call builds a new node from the current properties.
     */
    override fun create(): Modifier.ModifierNodeImpl =
        ScrollableNode(
            dragLocker = null,
            dragListener = null,
            nestedFilter = filter,
            mode = mode,
            buildWatchdog = null,
            source = source,
            reverse = enabled,
            resetContent = visible
        )

    /**
     * The cast throws ClassCastException if given a node that is not a ScrollableNode.
     */
    override fun update(node: Modifier.ModifierNodeImpl) {
        (node as ScrollableNode).updateParams(
            dragLocker = null,
            dragListener = null,
            nestedFilter = filter,
            mode = mode,
            buildWatchdog = null,
            source = source,
            reverse = enabled,
            resetContent = visible
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ScrollableNodeElement) {
            // The literal true terms sit where the always-null parameters are, since those always
            // compare equal.
            return source == other.source &&
                mode == other.mode &&
                enabled == other.enabled &&
                visible == other.visible &&
                true &&
                filter == other.filter &&
                true
        }
        return false
    }

    override fun hashCode(): Int {
        // Parameters that are always null contribute 0
        var result = source.hashCode()
        result = 31 * result + mode.hashCode()
        // This keeps the same slot order as the constructor arguments, so equal elements always
        // produce equal hashes.
        result = 31 * result
        result = 31 * result + enabled.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result
        // A null filter hashes to 0, consistent with equals treating two null filters as equal.
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result
        return result
    }
}
