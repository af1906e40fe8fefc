package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's shapes: the rounded card that groups rows and buttons. */
object AppShapes {
    val card = RoundedCornerShape(12.dp)
    val button = RoundedCornerShape(12.dp)
}
