package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class AudioDaoBase : ItemRepository<AudioNote> {
    abstract suspend fun findById(id: String): AudioNote?
    abstract suspend fun findAllByIds(ids: List<String>): List<AudioNote>
    abstract suspend fun updateSyncState(
        id: String,
        syncVersion: Int
    )

    abstract suspend fun updateFilePath(id: String, filePath: String)

    override fun selectListByIds(ids: List<String>) = runBlocking(Dispatchers.IO) {
        // Blocks the calling thread on Dispatchers.IO so the suspend lookup can serve the
        // non-suspend selectListByIds.
        findAllByIds(ids)
    }
}
