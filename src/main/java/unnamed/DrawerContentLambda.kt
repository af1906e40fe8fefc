package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Shows [content] for [padding] inside a top-start aligned Box.
 */
class DrawerContentLambda(
    val content: @Composable (l4s) -> Unit,
    val padding: l4s,
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.TopStart) {
            // The padding given at construction is passed unchanged on every recomposition.
            content(padding)
        }
    }
}
