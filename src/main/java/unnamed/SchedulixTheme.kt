package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.color.ColorProvider

/**
 * The new-note widget's look: a light card with the app's blue for its icon and label.
 */
object SchedulixTheme {
    val CORNER_RADIUS = 16.dp
    val WIDGET_PADDING = 8.dp
    val BACKGROUND = Color(0xFFF5F7FF)
    val PRIMARY = ColorProvider(Color(0xFF3D5AFE), Color(0xFF8C9EFF))
}
