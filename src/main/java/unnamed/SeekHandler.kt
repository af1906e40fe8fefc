/*
 * Runs as a callback taking an Offset: it records the selection start in the shared refs,
 * activates the manager, stores a layout position and then moves the cursor handle.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.layout.LayoutCoordinates

class SeekHandler(
    val player: SelectionManager,
    val position: Ref.LongRef,
    val offset: Ref.LongRef
) : Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        // The cast throws ClassCastException for any argument that is not an Offset.
        val offset1 = o as Offset
        position.element = RangePositions.start(player.currentValue().selection())
        offset.element = 0L
        player.setActive(true)
        val rect: LayoutCoordinates? = player.layoutHandle()
        // Without a layout, fall back to a packed pair of NaN floats
        d6k.store(rect?.mapPosition(0L) ?: 9205357640488583168L, player.positionState)
        // Uses the start recorded above, so the cursor handle lands at the selection's beginning.
        player.updateHandle(HandleKind.Cursor, position.element)
        return Unit
    }
}
