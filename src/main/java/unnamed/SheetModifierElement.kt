/*
 * Compose modifier element that builds an AnimationModifierNode from an animation spec and an
 * alignment. When the element changes, it pushes both values into the existing node instead of
 * building a new one.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.node.ModifierNodeElement

internal class SheetModifierElement(private val sheetState: AnimationSpec<DragEvent2>, private val scope: Alignment) : ModifierNodeElement<AnimationModifierNode>() {
    override fun create(): AnimationModifierNode {
        return AnimationModifierNode(sheetState, scope)
    }

    /**
     * Compares both fields, so an element rebuilt with equal values lets Compose skip update.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SheetModifierElement) {
            return false
        }
        if (other.sheetState != sheetState) {
            return false
        }
        return if (other.scope != scope) false else true
    }

    override fun hashCode(): Int {
        var result = sheetState.hashCode()
        result = 31 * result + scope.hashCode()
        // The extra multiply by 31 scales every hash alike, so it never changes which elements
        // collide.
        return 31 * result
    }

    override fun update(node: AnimationModifierNode) {
        node.sheetState = sheetState
        node.scope = scope
    }
}
