/*
 * Refreshes the repository range for today and ignores every failure except cancellation.
 */
package unnamed

import java.time.LocalDate
import java.util.concurrent.CancellationException

suspend fun MainViewModel.refreshForHome() {
    try {
        repository.refreshRange(LocalDate.now())
    } catch (e: CancellationException) {
        // Rethrown so the caller's cancellation still propagates.
        throw e
    } catch (e: Exception) {
        // Refresh failures are ignored.
    }
}
