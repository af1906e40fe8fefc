/*
 * Builds an Offset from x and y and suspends in scrollByOffset, passing this node's V.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

suspend fun ScrollableNode.setScrollSemanticsAction(
    x: Float,
    y: Float,
) {
    val scrollingLogic = this.V
    val offset = Offset(x, y)
    scrollByOffset(
        scrollingLogic,
        offset
    )
}
