/*
 * A Compose modifier element that ties a FocusRequesterNode to a FocusRequester. Equality and hash
 * use only the requester, so two elements with the same requester compare as equal. update moves
 * an existing node from the old requester's focusRequesterNodes to the new one's.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ModifierNodeElement

internal class FocusRequesterElement(val focusRequester: FocusRequester) : ModifierNodeElement<FocusRequesterNode>() {

    override fun create() = FocusRequesterNode().apply {
        this@apply.focusRequester = this@FocusRequesterElement.focusRequester
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false
        if (focusRequester != other.focusRequester) return false
        return true
    }

    override fun hashCode(): Int {
        return focusRequester.hashCode()
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=$focusRequester)"
    }

    override fun update(node: FocusRequesterNode) {
        // The node is removed before the requester is swapped, or it would stay registered with
        // the old one.
        node.focusRequester.focusRequesterNodes -= node
        node.focusRequester = focusRequester
        node.focusRequester.focusRequesterNodes += node
    }
}
