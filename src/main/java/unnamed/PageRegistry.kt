package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The pages a screen registers by key (sheets and overlays), drawn by the screen's host over its content. */
class PageRegistry {
    val pages = mutableStateMapOf<String, @Composable () -> Unit>()
}

val LocalPageRegistry = staticCompositionLocalOf { PageRegistry() }

/** Sets [content] as the activity's screen, with a registry whose pages are drawn over it. */
fun ComponentActivity.setContentWithPages(content: @Composable () -> Unit) = setContent {
    val pages = remember { PageRegistry() }
    CompositionLocalProvider(LocalPageRegistry provides pages) {
        content()
        pages.pages.values.toList().forEach { page -> page() }
    }
}
