package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The pages a screen registers by key (sheets and overlays), drawn by the screen's host over its content. */
class PageRegistry {
    val pages = mutableStateMapOf<String, @Composable () -> Unit>()
}

val LocalPageRegistry = staticCompositionLocalOf { PageRegistry() }
