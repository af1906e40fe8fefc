/*
 * Asks the fetch state to fetch with a delay, passing the offset's a component.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class PublishedLayoutGridDelay(
    private val fetchState: FetchState,
    private val offset: Offset
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fetchState.fetchWithDelay(offset.a)
    }
}
