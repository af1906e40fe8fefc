/*
 * Abstract memo store whose suspending queryListByIds supplies the blocking selectListByIds that
 * ItemRepository requires.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class MemoDaoBase : ItemRepository<Memo> {
    abstract suspend fun updateTitleById(id: String, title: String)
    override fun selectListByIds(chapterIds: List<String>): List<Memo> {
        // runBlocking blocks the calling thread until the query finishes on the IO dispatcher, so
        // a call from the main thread stalls it.
        return runBlocking(Dispatchers.IO) { queryListByIds(chapterIds) }
    }
    abstract suspend fun queryListByIds(chaptersIds: List<String>): List<Memo>
    abstract suspend fun findByIdAndPosition(id: String, newPosition: Int)
    abstract suspend fun getById(id: String): Memo?
}
