/*
 * Drag callback for the cursor handle. Each call adds dragAmount to the Offset packed in
 * originalAnchorX, adds the Offset packed in originalAnchorY, and puts the cursor handle in touch
 * mode at the result.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class CursorDragHandler(
    private val state: TextFieldSelectionState,
    private val originalAnchorX: Ref.LongRef,
    private val originalAnchorY: Ref.LongRef
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        originalAnchorX.element = (Offset(originalAnchorX.element) + dragAmount).packedValue
        val offset = Offset(originalAnchorY.element) + Offset(originalAnchorX.element)
        state.enableTouchMode(TextHandle.Cursor, offset)
        // The event is consumed and the menu cancelled only while the anchor lies inside the text
        // field.
        if (state.isInTextField(state.getAnchor())) {
            change.consume()
            state.editor?.cancelMenu(9)
        }
    }
}
