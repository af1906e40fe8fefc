/*
 * Converts the long-press offset from the pressed card's local space into window coordinates and
 * opens the popup there. Does nothing if no coordinates are recorded.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Shows the card popup at the long-pressed position
suspend fun TemplateListDragJob(
    pressed: MutableState<LayoutCoordinates?>,
    offset: Offset,
    popupState: TemplatePopupState
) {
    val coordinates = pressed.value ?: return

    val position = coordinates.localToWindow(Offset.Zero) + offset

    popupState.showAt(position)
}
