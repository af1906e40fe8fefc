package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Content of one slot: fills the slot and hands a [ContentScope2] built for the
 * slot's index to [content], together with that index.
 */
class LayoutSlotContent(
    val content: ComposableFunction,
    val sessionStore: ClickCallback,
    val listener: ActionHandlers,
    val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(screenId: Int) {
        // Built anew on each recomposition because nothing remembers it; it holds the same index
        // that is passed to content.
        val rowScope = ContentScope2(
            sessionStore = sessionStore,
            screenId = screenId,
            listener = listener,
            scope = scope,
        )
        // Content smaller than the slot sits at its top-start corner.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            content(rowScope, screenId)
        }
    }
}
