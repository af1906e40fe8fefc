/*
 * Declares suspending contact queries and adapts the repository's blocking id lookup onto them.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class ContactDao : ItemRepository<ContactRecord> {
    /**
     * Blocks the calling thread until selectByIds finishes on the IO dispatcher.
     */
    override fun selectListByIds(ids: List<String>): List<ContactRecord> = runBlocking(Dispatchers.IO) {
        selectByIds(ids)
    }

    abstract suspend fun selectById(id: String): List<ContactRecord>

    abstract suspend fun selectByIds(ids: List<String>): List<ContactRecord>

    abstract suspend fun findByKey(name: String): ContactRecord?

    abstract suspend fun selectByOwner(owner: String): List<ContactVersion>
}
