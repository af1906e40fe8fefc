package unnamed

import kotlinx.coroutines.runBlocking

abstract class MemoDaoBase : ItemRepository<Memo> {
    abstract fun updateTitleById(id: String, title: String, onComplete: DataContinuation): Any
    override fun selectListByIds(chapterIds: List<String>): List<Memo> {
        // Blocks the calling thread until the suspend query returns, so this synchronous override
        // can wrap queryListByIds.
        return runBlocking(IoDispatcher.instance) { queryListByIds(chapterIds) }
    }
    abstract suspend fun queryListByIds(chaptersIds: List<String>): List<Memo>
    abstract fun findByIdAndPosition(id: String, newPosition: Int, onComplete: PersistFileVersionsContinuation): Any
    abstract suspend fun getById(id: String): Memo?
}
