package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

data class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: glx,
    val textLayoutResultProvider: Function0<zlw?>
) : czj {
    override fun MeasureScope.d(
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        // Measures the composable with infinite max height.
        val placeable = measurable.t(
            d6d.a(constraints, 0, 0, 0, Int.MAX_VALUE, 7)
        )
        // Coerces the height at maxHeight to prevent it from exceeding it.
        val height = placeable.b.coerceAtMost(d6d.g(constraints))
        // Width passes through unchanged; only the height is clamped.
        val width = placeable.a_4
        return P0(width, height, emptyMap()) {
            // Placed at 0,0, so this code applies no scroll offset.
            place(placeable, 0, 0)
        }
    }
}
