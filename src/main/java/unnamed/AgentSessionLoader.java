/*
 * Loads at most one agent session row that matches both an id and a uid, and maps it to an
 * AgentSessionRecord. It runs as a function against an open SQLite connection. invoke prepares the
 * query, binds the two keys, resolves each column position by name, steps once, and converts each
 * column into the record's Java type. The statement belongs to invoke and is closed before invoke
 * returns, whichever path it takes.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class AgentSessionLoader implements Function1 {
    /**
     * Both keys are captured at construction and bound as text on each invoke, so one instance
     * always queries the same session.
     */
    public final String sessionId;
    public final String uid;

    public AgentSessionLoader(String sessionId, String uid) {
        this.sessionId = sessionId;
        this.uid = uid;
    }

    @Override
    public final Object invoke(Object obj) {
        String sessionId = this.sessionId;
        String uid = this.uid;
        // The argument must be a SQLiteConnection; anything else fails with ClassCastException
        // before a statement is prepared.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM agent_session WHERE id = ? AND uid = ?");
        try {
            // Parameter positions are 1-based and follow the placeholder order, so the session id
            // fills the id placeholder and the uid fills the uid placeholder.
            _stmt.bindText(1, sessionId);
            _stmt.bindText(2, uid);
            // Each lookup throws if the named column is absent from the result, so a table lacking
            // any of these twenty columns fails here, before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int summaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
            int lastReplyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_assistant_reply");
            int modelNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model_name");
            int channelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel");
            int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note_id");
            int chatCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_count");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
            int lastActiveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_active_time");
            int pinnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_pinned");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            int deletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_deleted");
            int deleteTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delete_time");
            int messagesSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_messages_synced");
            int localSyncTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_sync_time");
            int unreadDoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_unread_done");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
            // Only the first row is read; when no row matches, null is returned and the finally
            // block still closes the statement.
            if (!_stmt.step()) {
                return null;
            }
            // id, uid and channel are read without a null check, while the optional text columns
            // below go through isNull and become Java null.
            String id = _stmt.getText(idIndex);
            String rowUid = _stmt.getText(uidIndex);
            String title = _stmt.isNull(titleIndex) ? null : _stmt.getText(titleIndex);
            String summary = _stmt.isNull(summaryIndex) ? null : _stmt.getText(summaryIndex);
            String lastAssistantReply = _stmt.isNull(lastReplyIndex) ? null : _stmt.getText(lastReplyIndex);
            String modelName = _stmt.isNull(modelNameIndex) ? null : _stmt.getText(modelNameIndex);
            String channel = _stmt.getText(channelIndex);
            String noteId = _stmt.isNull(noteIdIndex) ? null : _stmt.getText(noteIdIndex);
            // Integer columns are read as long and narrowed with a cast that keeps only the low 32
            // bits, so a stored 4294967297 would come out as 1.
            int chatCount = (int) _stmt.getLong(chatCountIndex);
            int version = (int) _stmt.getLong(versionIndex);
            // A nullable timestamp becomes a boxed Long only when the column holds a value.
            Long lastActiveTime = _stmt.isNull(lastActiveTimeIndex) ? null : Long.valueOf(_stmt.getLong(lastActiveTimeIndex));
            // Flags are stored as integers and any nonzero value counts as true: 1 and 2 both give
            // true, 0 gives false.
            boolean pinned = ((int) _stmt.getLong(pinnedIndex)) != 0;
            int state = (int) _stmt.getLong(stateIndex);
            boolean deleted = ((int) _stmt.getLong(deletedIndex)) != 0;
            Long deleteTime = _stmt.isNull(deleteTimeIndex) ? null : Long.valueOf(_stmt.getLong(deleteTimeIndex));
            boolean messagesSynced = ((int) _stmt.getLong(messagesSyncedIndex)) != 0;
            Long localSyncTime = _stmt.isNull(localSyncTimeIndex) ? null : Long.valueOf(_stmt.getLong(localSyncTimeIndex));
            boolean hasUnreadDone = ((int) _stmt.getLong(unreadDoneIndex)) != 0;
            Long createTime = _stmt.isNull(createTimeIndex) ? null : Long.valueOf(_stmt.getLong(createTimeIndex));
            Long updateTime = _stmt.isNull(updateTimeIndex) ? null : Long.valueOf(_stmt.getLong(updateTimeIndex));
            return new AgentSessionRecord(id, rowUid, title, summary, lastAssistantReply, modelName, channel, noteId, chatCount, version, lastActiveTime, pinned, state, deleted, deleteTime, messagesSynced, localSyncTime, hasUnreadDone, createTime, updateTime);
        } finally {
            // Closing in finally releases the statement on the null return, on a normal return and
            // when a lookup or read throws.
            _stmt.close();
        }
    }
}
