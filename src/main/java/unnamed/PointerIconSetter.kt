/*
 * Sets a view's pointer icon from a PointerIconType. The null type clears the icon, system types
 * load that system icon, and any other type gets the arrow.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconHelper {
    fun applyPointerIcon(view: View, iconType: PointerIconType) {
        val context = view.context
        val icon = when (iconType) {
            // A null icon restores the view's default.
            is NullPointerIconType -> null
            is SystemPointerIconType -> PointerIcon.getSystemIcon(context, iconType.type)
            else -> PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW)
        }
        if (view.pointerIcon != icon) {
            view.pointerIcon = icon
        }
    }
}
