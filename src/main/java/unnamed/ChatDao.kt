package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers

abstract class ChatDao : ItemRepository<ChatMessage> {
    /** Stores messages, replacing those with the same ids. */
    abstract suspend fun insertAll(items: List<ChatMessage>)

    /** Deletes a session's messages from position on. */
    abstract suspend fun delete(sessionId: String, position: Int)

    /** Deletes the messages with these ids; returns how many went. */
    abstract suspend fun getItemCountByIds(ids: List<String>): Int

    /** Deletes a session's messages (before its messages are stored again). */
    abstract suspend fun updateTitle(sessionId: String)

    abstract suspend fun selectById(id: String): ChatMessage?

    /** The messages of these notes from this sender, by note, newest first. */
    abstract suspend fun updateBatch(noteIds: List<String>, sender: String): List<ChatMessage>

    /** A session's messages in order. */
    abstract suspend fun selectListByParent(parentId: String): List<ChatMessage>

    /** A note's messages, oldest first. */
    abstract suspend fun selectListByType(noteId: String): List<ChatMessage>

    abstract suspend fun selectListByIdsSuspend(ids: List<String>): List<ChatMessage>

    /** A note's messages of this user (or of none), oldest first. */
    abstract suspend fun updateField(noteId: String, userId: String): List<ChatMessage>

    /** The messages of these notes, oldest first. */
    abstract suspend fun deleteByIds(noteIds: List<String>): List<ChatMessage>

    /** A session's messages in order (as selectListByParent). */
    abstract suspend fun deleteById(sessionId: String): List<ChatMessage>

    /**
     * Bridges the blocking interface by running the suspend query on Dispatchers.IO. The calling thread is
     * blocked until the query returns.
     */
    override fun selectListByIds(ids: List<String>): List<ChatMessage> =
        runBlocking(Dispatchers.IO) { selectListByIdsSuspend(ids) }
}
