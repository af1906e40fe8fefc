/*
 * Fetches WorkInfo for the given entries' ids with one WorkQuery and suspends until the result
 * arrives. It returns null without querying while diagnostics are disabled.
 */
package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.await
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

internal class WorkInfosLoader(
    private val host: WorkTracker,
    private val context: WorkManager,
    private val list: ArrayList<WorkRegistry.Entry>,
) : suspend (CoroutineScope) -> List<WorkInfo>? {

    override suspend fun invoke(scope: CoroutineScope): List<WorkInfo>? {
        if (!IncidentDiagnostics.isEnabled()) {
            return null
        }
        val query = WorkQuery.Builder.fromIds(list.map { it.id }).build()
        return context.getWorkInfos(query).await()
    }
}
