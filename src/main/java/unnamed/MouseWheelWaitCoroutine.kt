/*
 * Returns the nullable Offset that qgd.d gives for a value built from this logic's g field.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import unnamed.lem
import unnamed.qgd

private suspend fun MouseWheelScrollingLogic.waitNextScrollDelta(): Offset? {
    val ScrollNodeElement = g
    return qgd.d(lem(ScrollNodeElement, null))
}
