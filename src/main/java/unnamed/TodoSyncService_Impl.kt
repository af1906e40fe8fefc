package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The agent_session DAO's Room implementation (the first commit lacks it; AppDatabase_Impl builds
 * it through SyncServiceSupplier): sessions read through the project's agent_session readers,
 * stored whole (insert or replace), and a user's sessions as a flow that reads again on each change
 * of the table. The message, draft and chat members have no caller and no query in the project.
 */
class TodoSyncService_Impl(private val database: RoomDatabase) : TodoSyncService() {

    override suspend fun fetchSession(sessionId: String, userId: String): AgentSessionRecord? =
        performSuspending(database, true, false) { AgentSessionLoader(sessionId, userId).invoke(it) as AgentSessionRecord? }

    override suspend fun saveSession(session: AgentSessionRecord) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `agent_session` (`id`,`uid`,`title`,`summary`,`last_assistant_reply`,`model_name`,`channel`,`note_id`,`chat_count`,`version`,`last_active_time`,`is_pinned`,`state`,`is_deleted`,`delete_time`,`local_messages_synced`,`local_sync_time`,`has_unread_done`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                val values = with(session) {
                    listOf(id, uid, title, summary, lastAssistantReply, modelName, channel, noteId, chatCount, version, lastActiveTime,
                        isPinned, state, isDeleted, deleteTime, localMessagesSynced, localSyncTime, hasUnreadDone, createTime, updateTime)
                }
                values.forEachIndexed { index, value ->
                    when (value) {
                        null -> statement.bindNull(index + 1)
                        is String -> statement.bindText(index + 1, value)
                        is Boolean -> statement.bindLong(index + 1, if (value) 1 else 0)
                        else -> statement.bindLong(index + 1, (value as Number).toLong())
                    }
                }
                statement.step()
            }
        }
    }

    /** A user's sessions of the app's channel (AgentSessionRepository lists them by user id). */
    override suspend fun fetchHeader(sessionId: String): Any =
        performSuspending(database, true, false) { AgentSessionQuery2(sessionId).invoke(it) as List<*> }

    /** A user's sessions that are not deleted, read again on each change of the table. */
    override fun getSession(uid: String): RoomFlowCollector =
        RoomFlowCollector(database.invalidationTracker.createFlow("agent_session"), database) { connection: SQLiteConnection ->
            AgentSessionQuery3(uid).invoke(connection)
        }

    override suspend fun fetchMessages(sessionId: String, userId: String, limit: Int): Any = noQuery()

    override suspend fun sendMessage(sessionId: String, message: String): Any = noQuery()

    override suspend fun loadDraft(sessionId: String): Any = noQuery()

    override suspend fun loadChat(sessionId: String, message: String, tag: String): Any = noQuery()

    private fun noQuery(): Nothing = throw UnsupportedOperationException("no agent_session query in the project")
}
