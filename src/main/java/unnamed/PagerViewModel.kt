/*
 * Holds the pager's rectangle, direction, items and loading flag as Compose state. A page request
 * becomes a suspend call that waits for the next value sent through pendingEvents.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class PagerViewModel {

    val pagerState = mutableStateOf(Rect.Zero)
    val direction = mutableStateOf(PageDirection.Start)
    val pageItems = mutableStateOf<List<Any?>>(emptyList())
    val isLoading = mutableStateOf(false)

    val pendingEvents = MutableSharedFlow<Any?>()

    suspend fun requestPage(
        pagerState: Rect,
        direction: PageDirection,
        items: List<Any?>,
    ): Any? {
        this.pagerState.value = pagerState
        this.direction.value = direction
        pageItems.value = items
        isLoading.value = true

        // Only values emitted after first() subscribes arrive here. The finally block clears
        // isLoading even when the wait is cancelled or throws.
        val result = try { pendingEvents.first() } finally { isLoading.value = false }

        return result
    }
}
