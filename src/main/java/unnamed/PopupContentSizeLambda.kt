/*
 * Size callback that stores the popup's measured content size first, then recomputes the popup's
 * position from it.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

internal class PopupContentSizeLambda(private val popup: PopupLayout) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        popup.popupContentSize = size
        popup.updatePosition()
    }
}
