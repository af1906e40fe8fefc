/*
 * Builds and updates a PullToRefreshNode: create passes enabled as the node's isRefreshing,
 * onClick as onRefresh, colors as state and elevation as threshold, and fixes the node's enabled
 * at true. equals and hashCode cover the same values, so the framework calls update only when one
 * of them changes. update copies the values onto the node, and it launches ToggleAnimation on the
 * node's coroutine scope only when the refreshing flag flips.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.launch

internal class AnimatedToggleElement(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val colors: AnimatedFloat,
    private val elevation: Float,
) : ModifierNodeElement<PullToRefreshNode>() {
    
    private val alwaysTrue: Boolean
        get() = true
    
    override fun create(): PullToRefreshNode = PullToRefreshNode(
        isRefreshing = enabled, onRefresh = onClick, enabled = alwaysTrue, state = colors, threshold = elevation
    )
    
    /**
     * onClick is compared by reference, so a new lambda instance makes the elements unequal even
     * when its code is the same.
     */
    override fun equals(other: Any?): Boolean = this === other || (
            other is AnimatedToggleElement
                    && enabled == other.enabled
                    && alwaysTrue == other.alwaysTrue
                    && onClick === other.onClick
                    && colors == other.colors
                    && elevation == other.elevation)
    
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + alwaysTrue.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + elevation.hashCode()
        return result
    }
    
    override fun update(node: PullToRefreshNode) {
        node.onRefresh = onClick
        node.enabled = alwaysTrue
        node.state = colors
        node.threshold = elevation
        val wasRefreshing = node.isRefreshing
        val isRefreshing = enabled
        // The old flag is read before it is overwritten, so the animation starts once per change
        // and not on every update.
        if (wasRefreshing != isRefreshing) {
            node.isRefreshing = isRefreshing
            node.coroutineScope.launch(block = ToggleAnimation(node))
        }
    }
}
