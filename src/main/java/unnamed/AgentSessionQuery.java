/*
 * Holds one of two callbacks, picked by kind and fed by a captured target. Kind 0 treats the
 * target as a user uid and the argument as a SQLiteConnection. It runs one query over
 * agent_session and returns the matching rows as a list of AgentSessionRecord. Any other kind
 * treats the target as a Compose State holding a Number and the argument as a GraphicsLayerScope,
 * passes the state's float value to the scope's K, and returns Unit. A failure in either branch
 * leaves invoke as the same Throwable through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.State;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class AgentSessionQuery implements Function1 {
    /**
     * Picks the branch in invoke: 0 runs the session query, and every other value runs the
     * graphics-layer branch.
     */
    public final int kind;
    /**
     * Cast differently per branch: a uid String for kind 0, a State for the rest. A mismatched
     * pairing fails with ClassCastException when invoke runs.
     */
    public final Object target;

    public AgentSessionQuery(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    String uid = (String) this.target;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // getClass is called only for its null check, so a null connection throws
                    // NullPointerException here, before prepare.
                    connection.getClass();
                    // Keeps the uid's rows that are not soft-deleted and whose channel is NULL,
                    // empty, or 'app' in any letter case. Pinned rows come first, then the newest
                    // last_active_time. SQLite orders NULL as the smallest value, so sessions with
                    // no active time sink to the end of each pinned group.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM agent_session\n        WHERE uid = ? AND is_deleted = 0\n          AND (channel IS NULL OR channel = '' OR LOWER(channel) = 'app')\n        ORDER BY is_pinned DESC, last_active_time DESC");
                    ArrayList arrayList;
                    try {
                        // Placeholders are 1-based, so the single ? is index 1.
                        statement.bindText(1, uid);
                        // Each column index is resolved by name once, before stepping, so the
                        // column order of SELECT * does not matter. A missing column throws before
                        // any row is read.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int uidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
                        int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int summaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "summary");
                        int lastAssistantReplyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_assistant_reply");
                        int modelNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model_name");
                        int channelColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channel");
                        int noteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
                        int chatCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_count");
                        int versionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                        int lastActiveTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_active_time");
                        int isPinnedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_pinned");
                        int stateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int isDeletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                        int deleteTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delete_time");
                        int localMessagesSyncedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_messages_synced");
                        int localSyncTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_sync_time");
                        int hasUnreadDoneColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_unread_done");
                        int createTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
                        int updateTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
                        // Created only after every lookup succeeds. A query that matches no rows
                        // returns this list empty.
                        arrayList = new ArrayList();
                        while (statement.step()) {
                            // Nullable columns are tested with isNull first and become null; the
                            // others are read directly.
                            String id = statement.getText(idColumn);
                            String sessionUid = statement.getText(uidColumn);
                            String title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                            String summary = statement.isNull(summaryColumn) ? null : statement.getText(summaryColumn);
                            String lastAssistantReply = statement.isNull(lastAssistantReplyColumn) ? null : statement.getText(lastAssistantReplyColumn);
                            String modelName = statement.isNull(modelNameColumn) ? null : statement.getText(modelNameColumn);
                            String channel = statement.getText(channelColumn);
                            String noteId = statement.isNull(noteIdColumn) ? null : statement.getText(noteIdColumn);
                            // Integer columns arrive as long and are narrowed with an int cast,
                            // which keeps only the low 32 bits.
                            int chatCount = (int) statement.getLong(chatCountColumn);
                            int version = (int) statement.getLong(versionColumn);
                            // Time columns stay boxed Long, so a NULL column becomes null rather
                            // than 0.
                            Long lastActiveTime = statement.isNull(lastActiveTimeColumn) ? null : Long.valueOf(statement.getLong(lastActiveTimeColumn));
                            // Flags are stored as integers, and any nonzero value means true. The
                            // long is narrowed to int before the test, so 1 gives true, while
                            // 4294967296 narrows to 0 and gives false.
                            boolean isPinned = ((int) statement.getLong(isPinnedColumn)) != 0;
                            int state = (int) statement.getLong(stateColumn);
                            // The WHERE clause admits only is_deleted = 0, so this is false for
                            // every row this query returns.
                            boolean isDeleted = ((int) statement.getLong(isDeletedColumn)) != 0;
                            Long deleteTime = statement.isNull(deleteTimeColumn) ? null : Long.valueOf(statement.getLong(deleteTimeColumn));
                            boolean localMessagesSynced = ((int) statement.getLong(localMessagesSyncedColumn)) != 0;
                            Long localSyncTime = statement.isNull(localSyncTimeColumn) ? null : Long.valueOf(statement.getLong(localSyncTimeColumn));
                            boolean hasUnreadDone = ((int) statement.getLong(hasUnreadDoneColumn)) != 0;
                            Long createTime = statement.isNull(createTimeColumn) ? null : Long.valueOf(statement.getLong(createTimeColumn));
                            Long updateTime = statement.isNull(updateTimeColumn) ? null : Long.valueOf(statement.getLong(updateTimeColumn));
                            // The arguments follow the order in which the columns are read above,
                            // twenty values in all.
                            arrayList.add(new AgentSessionRecord(id, sessionUid, title, summary, lastAssistantReply, modelName, channel, noteId, chatCount, version, lastActiveTime, isPinned, state, isDeleted, deleteTime, localMessagesSynced, localSyncTime, hasUnreadDone, createTime, updateTime));
                        }
                    } finally {
                        // Closing in finally releases the statement whether the mapping finishes
                        // or throws. The list is returned only after the close.
                        statement.close();
                    }
                    return arrayList;
                }
                default: {
                    // Reached for every kind other than 0. The target must be a State whose value
                    // is a Number, which is converted to float below.
                    State animatedValue = (State) this.target;
                    GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                    layerScope.getClass();
                    layerScope.K(((Number) animatedValue.getValue()).floatValue());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Both branches sit inside this catch, so any Throwable, checked or not, is rethrown
            // as the same object and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
