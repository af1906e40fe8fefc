/*
 * Clears the view model's repository and logs any failure instead of throwing it.
 */
package unnamed

import kotlinx.coroutines.CancellationException

internal class ClearCalendarHomeJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        try {
            viewModel.repository.clearAll()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            DebugLog.logMessage(
                message = "Calendar home clear failed: ${e::class.java.simpleName}",
                tag = "OnPrireLia"
            )
        }
    }
}
