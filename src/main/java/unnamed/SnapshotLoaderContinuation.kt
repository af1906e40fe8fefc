package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnapshotLoaderContinuation(
    private val repository: TodoWidgetRepository,
    private val activeNavigator: CalendarNavigator,
) {
    /**
     * Loads on the IO dispatcher whatever context invokes it.
     */
    suspend operator fun invoke(): TodoWidgetSnapshot = withContext(Dispatchers.IO) {
        repository.loadSnapshot(activeNavigator)
    }
}
