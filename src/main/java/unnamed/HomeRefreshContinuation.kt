/*
 * Refreshes the calendar repository with the main activity, logging failures instead of
 * propagating them.
 */
package unnamed

import com.lorleto.prirelia.common.ui.main.MainActivity
import java.util.concurrent.CancellationException

class HomeRefreshContinuation(
    private val viewModel: MainViewModel,
    private val activity: MainActivity
) {
    suspend fun run() {
        try {
            viewModel.calendarRepository.refreshWithActivity(activity)
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the generic catch below would
            // otherwise swallow it.
            throw ce
        } catch (e: Exception) {
            Logger2.logMessage("Calendar home refresh failed: ${e.javaClass.simpleName}", "OnPrireLia")
        }
    }
}
