/*
 * A Compose modifier element that builds a RingNode from its six values and, on update, pushes
 * them into an existing node and its state. Equality over all six values decides whether Compose
 * calls update. Each update replaces the holder snapshot, but placement is invalidated only when
 * the state object changed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density

internal class RingNodeElement(
    val state: RingState,
    val config: RingConfig,
    val palette: TextStyle3,
    val showBorder: Boolean,
    val onClick: (Density.(Function0<CallbackResult>) -> Unit)?,
    val style: etj,
) : ModifierNodeElement<RingNode>() {
    
    override fun create() = RingNode(state, config, palette, showBorder, onClick, style)
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RingNodeElement) return false
        if (showBorder != other.showBorder) return false
        if (state != other.state) return false
        if (config != other.config) return false
        if (palette != other.palette) return false
        // onClick is compared by reference, so a new lambda instance makes the element unequal
        // even with the same behavior.
        if (onClick !== other.onClick) return false
        if (style != other.style) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = showBorder.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + palette.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + style.hashCode()
        return result
    }
    
    override fun update(node: RingNode) {
        // Read before reassigning so the check below can tell whether a different state arrived.
        val previousState = node.state
        node.state = state
        state.onClick = onClick
        node.showBorder = showBorder
        val removeBorder = !showBorder
        val snapshot = state.holder.run {
            RingStateHolder.Snapshot(
                config = config,
                palette = palette,
                showBorder = showBorder,
                removeBorder = removeBorder,
                enablePaintGap = style.c == 4,
            )
        }
        state.holder.state.value = snapshot
        if (previousState != state) {
            node.invalidator.invalidate(state.placement)
        }
    }
}
