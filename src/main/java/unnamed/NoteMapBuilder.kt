/*
 * Fetches one note for every key of noteMap concurrently and returns the key and note pairs; the
 * map's values are never read. Each key gets its own NoteSyncTask started with async on
 * Dispatchers.IO. awaitAll suspends until all of them finish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers

class NoteMapBuilder(
    private val noteMap: LinkedHashMap<String, *>,
    private val syncRepository: m3t,
    private val noteContext: NoteSyncManager,
    private val userId: String?,
) : suspend (CoroutineScope) -> List<Pair<String, Any?>> {
    override suspend fun invoke(scope: CoroutineScope): List<Pair<String, Any?>>
    {
        // Starts one async lookup per key, all on the IO dispatcher, so they can run in parallel.
        val lookups = noteMap.keys.map { key ->
            scope.async(
                context = Dispatchers.IO,

                block = NoteSyncTask(
                    syncRepository = syncRepository,
                    noteId = key,
                    noteStore = noteContext,
                    fileName = userId,
                ),
            )
        }
        // Results keep the map's key order, and the first failed lookup makes awaitAll throw.
        return lookups.awaitAll()
    }
}
