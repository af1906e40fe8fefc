package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers

abstract class ChatDao : ItemRepository<ChatMessage> {
    abstract suspend fun updateItem(id: String, version: Int)

    abstract suspend fun countByIds(ids: List<String>): Int

    abstract suspend fun deleteById(id: String)

    abstract suspend fun selectById(id: String): ChatMessage?

    abstract suspend fun updateBatch(ids: List<*>, title: String)

    abstract suspend fun selectListByParent(parentId: String): List<ChatMessage>

    abstract suspend fun selectListByType(type: String): List<ChatMessage>

    abstract suspend fun selectListByIdsSuspend(ids: List<String>): List<ChatMessage>

    abstract suspend fun updateTitle(id: String, title: String)

    abstract suspend fun insertList(items: List<*>)

    abstract suspend fun updateField(id: String)

    /**
     * Bridges the blocking interface by running the suspend query on Dispatchers.IO. The calling thread is
     * blocked until the query returns.
     */
    override fun selectListByIds(ids: List<String>): List<ChatMessage> =
        runBlocking(Dispatchers.IO) { selectListByIdsSuspend(ids) }
}
