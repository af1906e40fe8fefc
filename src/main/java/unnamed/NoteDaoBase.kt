/*
 * Declares the suspending note queries a concrete data-access class must supply, and bridges two
 * of them into blocking calls for callers outside coroutines. selectListByIds and findNote each
 * block the calling thread with runBlocking while the suspend query runs on the IO dispatcher, so
 * they return only once the query has finished.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class NoteDaoBase : ItemRepository<NoteRecord> {

    final override fun selectListByIds(ids: List<String>): List<NoteRecord> {
        // Delegates to loadListByIds; an empty ids list is passed through unchanged, and what
        // comes back then depends on the implementation.
        return runBlocking(Dispatchers.IO) { loadListByIds(ids) }
    }

    abstract suspend fun updateContent(id: String, content: String): Any?

    abstract suspend fun rawQuery(query: SimpleSQLiteQuery): Any?

    abstract suspend fun deleteById(id: String): Any?

    abstract suspend fun selectByIdSuspend(id: String): NoteRecord?

    abstract suspend fun updateTitle(id: String, title: String): Any?

    abstract suspend fun insertAll(items: List<*>): Any?

    abstract suspend fun updateAll(items: List<*>): Any?

    abstract suspend fun selectListByParentId(parentId: String): List<NoteRecord>

    abstract suspend fun loadListByIds(ids: List<String>): List<NoteRecord>

    abstract suspend fun rawQueryList(query: SimpleSQLiteQuery): Any?

    abstract suspend fun selectByKey(key: String): Any?

    fun findNote(s: String): AttachmentRef? {
        // Returns the NoteRecord found by selectByIdSuspend as an AttachmentRef, or null when it
        // finds none.
        return runBlocking(Dispatchers.IO) { selectByIdSuspend(s) }
    }

    abstract suspend fun rawQueryCount(query: SimpleSQLiteQuery): Any?

    abstract suspend fun rawQueryIds(query: SimpleSQLiteQuery): Any?

    abstract suspend fun rawQueryFirst(query: SimpleSQLiteQuery): Any?

    abstract suspend fun selectInRange(id: String, start: Long, end: Long): Any?

    abstract suspend fun rawQueryExists(query: SimpleSQLiteQuery): Any?

    abstract suspend fun selectItems(id: String): List<NoteItem>

    abstract suspend fun selectPage(id: String, offset: Int, limit: Int): Any?

    abstract suspend fun getNoteVersions(uid: String): List<NoteVersion>
}
