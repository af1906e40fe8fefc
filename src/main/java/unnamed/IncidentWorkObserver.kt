/*
 * Watches WorkManager for running work and passes each LiveData update to a RunningWorkCollector,
 * built from the diagnostics tracker, a map keyed by WorkInfo and a WorkTracker. observeWork
 * registers that collector with observeForever and then returns, so each call adds one more
 * observer.
 */
package unnamed

import android.app.Application
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncidentWorkObserver(
    private val application: Application,
    private val scope: CoroutineScope,
    private val diagnostics: ActivityScreenTracker,
) {
    suspend fun observeWork() {
        try {
            val instance = WorkManager.getInstance(application)
            val runningInfo = instance.getWorkInfosLiveData(
                WorkQuery.Builder.fromStates(listOf(WorkInfo.State.RUNNING)).build()
            )
            val runningWorkCallback = ActivityScreenTracker.WorkTracker(instance, scope)

            // LiveData.observeForever must be called on the main thread, which is why this block
            // switches to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                val runningWorkCount = mutableMapOf<WorkInfo, Int>()
                val observer = RunningWorkCollector(diagnostics, runningWorkCount, runningWorkCallback)
                runningInfo.observeForever(observer)
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels. Any other failure,
            // such as WorkManager not being initialized, is only reported as an "unavailable"
            // observer outcome with the exception's class name.
            throw e
        } catch (e: Exception) {
            IncidentDiagnostics
                .startOperation(
                    "workmanager",
                    "observer",
                    emptyMap(),
                )
                .finish(
                    outcome = "unavailable",
                    metadata = mapOf("error_type" to e.javaClass.simpleName),
                )
        }
    }
}
