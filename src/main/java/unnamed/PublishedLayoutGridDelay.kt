package unnamed

import androidx.compose.ui.geometry.Offset

class PublishedLayoutGridDelay(
    private val fetchState: FetchState,
    private val offset: Offset
) {
    suspend operator fun invoke(scope: CoroutineScope3) {
        // Delegates to fetchState, with offset.a as its only argument.
        fetchState.fetchWithDelay(offset.a)
    }
}
