/*
 * Holds a snapshot of one pointer at one uptime: its screen and local position, whether it is
 * down, its pressure and type, its earlier samples, and its scroll, scale and pan gesture amounts.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType
import java.util.ArrayList

data class PointerInputEventData(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val activeHover: Boolean,
    val historical: ArrayList<*>,
    val scrollDelta: Offset,
    val scaleGestureFactor: Float,
    val panGestureOffset: Offset,
    val originalEventPosition: Offset,
)
