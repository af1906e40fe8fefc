package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class AgentSessionQuery3 implements Function1 {
    public final String uid;

    public AgentSessionQuery3(String uid) {
        this.uid = uid;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String uid = this.uid;
            SupportDatabase db = (SupportDatabase) obj;
            db.getClass();
            SQLiteStatement statement = db.prepare("SELECT * FROM agent_session\n        WHERE uid = ? AND is_deleted = 0");
            ArrayList list;
            try {
                statement.bindText(1, uid);
                int firstColumnIndex = CursorUtils.columnIndex(statement, "");
                int uidIndex = CursorUtils.columnIndex(statement, "uid");
                int titleIndex = CursorUtils.columnIndex(statement, "title");
                int summaryIndex = CursorUtils.columnIndex(statement, "summary");
                int lastAssistantReplyIndex = CursorUtils.columnIndex(statement, "last_assistant_reply");
                int modelNameIndex = CursorUtils.columnIndex(statement, "model_name");
                int channelIndex = CursorUtils.columnIndex(statement, "channel");
                int noteIdIndex = CursorUtils.columnIndex(statement, "note_id");
                int chatCountIndex = CursorUtils.columnIndex(statement, "chat_count");
                int versionIndex = CursorUtils.columnIndex(statement, "version");
                int lastActiveTimeIndex = CursorUtils.columnIndex(statement, "last_active_time");
                int isPinnedIndex = CursorUtils.columnIndex(statement, "is_pinned");
                int stateIndex = CursorUtils.columnIndex(statement, "state");
                int isDeletedIndex = CursorUtils.columnIndex(statement, "is_deleted");
                int deleteTimeIndex = CursorUtils.columnIndex(statement, "delete_time");
                int localMessagesSyncedIndex = CursorUtils.columnIndex(statement, "local_messages_synced");
                int localSyncTimeIndex = CursorUtils.columnIndex(statement, "local_sync_time");
                int hasUnreadDoneIndex = CursorUtils.columnIndex(statement, "has_unread_done");
                int createTimeIndex = CursorUtils.columnIndex(statement, "create_time");
                int updateTimeIndex = CursorUtils.columnIndex(statement, "update_time");
                list = new ArrayList<>();
                while (statement.step()) {
                    list.add(new AgentSessionRecord(statement.getText(firstColumnIndex), statement.getText(uidIndex), statement.isNull(titleIndex) ? null : statement.getText(titleIndex), statement.isNull(summaryIndex) ? null : statement.getText(summaryIndex), statement.isNull(lastAssistantReplyIndex) ? null : statement.getText(lastAssistantReplyIndex), statement.isNull(modelNameIndex) ? null : statement.getText(modelNameIndex), statement.getText(channelIndex), statement.isNull(noteIdIndex) ? null : statement.getText(noteIdIndex), (int) statement.getLong(chatCountIndex), (int) statement.getLong(versionIndex), statement.isNull(lastActiveTimeIndex) ? null : Long.valueOf(statement.getLong(lastActiveTimeIndex)), ((int) statement.getLong(isPinnedIndex)) != 0, (int) statement.getLong(stateIndex), ((int) statement.getLong(isDeletedIndex)) != 0, statement.isNull(deleteTimeIndex) ? null : Long.valueOf(statement.getLong(deleteTimeIndex)), ((int) statement.getLong(localMessagesSyncedIndex)) != 0, statement.isNull(localSyncTimeIndex) ? null : Long.valueOf(statement.getLong(localSyncTimeIndex)), ((int) statement.getLong(hasUnreadDoneIndex)) != 0, statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex)), statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex))));
                }
            } finally {
                statement.close();
            }
            return list;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
