package unnamed

import android.view.View
import androidx.core.view.ViewCompat

object ViewUtils {
    /**
     * Keeps the view clear of the window's insets of the given types (a WindowInsetsCompat.Type
     * mask): with padding, they pad the view beyond its own padding.
     */
    fun applyWindowInsets(typeMask: Int, view: View, padding: Boolean) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            if (padding) {
                val insets = windowInsets.getInsets(typeMask)
                v.setPadding(left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom)
            }
            windowInsets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
