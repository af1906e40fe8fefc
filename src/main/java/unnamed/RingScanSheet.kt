package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A sheet over the screen while [isVisible], as wide as the screen (its contents fill the width); a
 * tap outside it or back calls [onDismissClick].
 */
@Composable
fun ActionSheetContent(isVisible: Boolean, onDismissClick: () -> Unit, content: @Composable () -> Unit) {
    if (isVisible) {
        Dialog(onDismissRequest = onDismissClick, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Surface(shape = AppShapes.card) { content() }
        }
    }
}

/** A line of text (RingConnectAction's plain-text variant). */
object TextContent {
    @JvmStatic
    @Composable
    fun render(text: String) = androidx.compose.material3.Text(text)
}
