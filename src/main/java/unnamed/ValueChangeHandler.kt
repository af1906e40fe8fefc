/*
 * Stores each new bounds value. When enabled and a container exists, it derives an offset from the
 * rect and updates bounds and notifies listeners only if that offset changed.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class ValueChangeHandler(private val outer: PlayerState) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        val rect = value as RectF2?
        outer.bounds = rect
        if (outer.enabled.value as Boolean) {
            if (outer.container() != null) {
                val offset = if (rect != null) Offset(rect.mapOffset(0L)) else null
                if (outer.offset != offset) {
                    outer.offset = offset
                    outer.updateBounds()
                    outer.notifyChanged()
                }
            }
        }
    }
}
