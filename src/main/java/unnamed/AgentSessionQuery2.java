/*
 * Loads the agent sessions stored for one uid and turns each row into an AgentSessionRecord. Only
 * rows whose channel is NULL, empty, or equal to 'app' in any letter case are returned. When
 * invoked with a SQLiteConnection, it prepares the statement, binds the uid, and looks up every
 * column index once before the row loop. It then steps through the result rows and collects one
 * record per row. The statement is closed in a finally block, whether mapping finishes or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class AgentSessionQuery2 implements Function1 {
    /**
     * The value bound to the single placeholder, captured at construction so the query can run
     * later on whatever connection is passed in.
     */
    public final String uid;

    public AgentSessionQuery2(String uid) {
        this.uid = uid;
    }

    @Override
    public final Object invoke(Object arg1) {
        String text = uid;
        SQLiteConnection supportDatabase = (SQLiteConnection) arg1;
        // The getClass call throws a NullPointerException for a null connection before any
        // statement is prepared.
        supportDatabase.getClass();
        // LOWER lets 'APP' or 'App' match as well, and sessions with no channel recorded count as
        // app sessions too.
        SQLiteStatement statement = supportDatabase.prepare("SELECT * FROM agent_session\n        WHERE uid = ?\n          AND (channel IS NULL OR channel = '' OR LOWER(channel) = 'app')");
        try {
            // SQLite placeholder positions start at 1, so 1 is the only "?" in the query.
            statement.bindText(1, text);
            // Columns are found by name, so the order SELECT * returns them in does not matter,
            // and a missing column throws before any row is read.
            int index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int summaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "summary");
            int lastAssistantReplyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_assistant_reply");
            int modelNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
            int channelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel");
            int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
            int chatCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_count");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int lastActiveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_active_time");
            int isPinnedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_pinned");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int isDeletedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
            int deleteTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delete_time");
            int localMessagesSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_messages_synced");
            int localSyncTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_sync_time");
            int hasUnreadDoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_unread_done");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            ArrayList<AgentSessionRecord> records = new ArrayList<>();
            // step returns false once the rows run out, so a uid with no matching rows yields an
            // empty list, not null.
            while (statement.step()) {
                // id, uid and channel are read without a null check, while nullable text and time
                // columns go through isNull first. Integer flag columns become booleans by testing
                // for non-zero, so a stored 1 or 2 both give true. Counts are narrowed from long
                // to int by a cast, and nullable times are boxed to Long.
                AgentSessionRecord record = new AgentSessionRecord(
                    statement.getText(index),
                    statement.getText(uidIndex),
                    statement.isNull(titleIndex) ? null : statement.getText(titleIndex),
                    statement.isNull(summaryIndex) ? null : statement.getText(summaryIndex),
                    statement.isNull(lastAssistantReplyIndex) ? null : statement.getText(lastAssistantReplyIndex),
                    statement.isNull(modelNameIndex) ? null : statement.getText(modelNameIndex),
                    statement.getText(channelIndex),
                    statement.isNull(noteIdIndex) ? null : statement.getText(noteIdIndex),
                    (int) statement.getLong(chatCountIndex),
                    (int) statement.getLong(versionIndex),
                    statement.isNull(lastActiveTimeIndex) ? null : Long.valueOf(statement.getLong(lastActiveTimeIndex)),
                    ((int) statement.getLong(isPinnedIndex)) != 0,
                    (int) statement.getLong(stateIndex),
                    ((int) statement.getLong(isDeletedIndex)) != 0,
                    statement.isNull(deleteTimeIndex) ? null : Long.valueOf(statement.getLong(deleteTimeIndex)),
                    ((int) statement.getLong(localMessagesSyncedIndex)) != 0,
                    statement.isNull(localSyncTimeIndex) ? null : Long.valueOf(statement.getLong(localSyncTimeIndex)),
                    ((int) statement.getLong(hasUnreadDoneIndex)) != 0,
                    statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex)),
                    statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex))
                );
                records.add(record);
            }
            return records;
        } finally {
            // Closing here also runs when a column lookup or a read throws, so the prepared
            // statement is always released.
            statement.close();
        }
    }
}
