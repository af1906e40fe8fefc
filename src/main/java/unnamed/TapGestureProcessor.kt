/*
 * Runs the stored suspend block with the pointer scope and the position of the pressed pointer
 * change.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class TapGestureProcessor(
    private val block: suspend (AsyncDataSource, Offset) -> Unit,
    private val pointer: PointerScope,
    private val press: PointerInputChange,
) {
    suspend fun process() {
        block(pointer, press.position)
    }
}
