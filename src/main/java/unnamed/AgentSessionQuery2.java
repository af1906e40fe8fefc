package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class AgentSessionQuery2 implements Function1 {
    public final String uid;

    public AgentSessionQuery2(String uid) {
        this.uid = uid;
    }

    @Override
    public final Object invoke(Object arg1) {
        String text = uid;
        SupportDatabase supportDatabase = (SupportDatabase) arg1;
        supportDatabase.getClass();
        SQLiteStatement statement = supportDatabase.compileStatement("SELECT * FROM agent_session\n        WHERE uid = ?\n          AND (channel IS NULL OR channel = '' OR LOWER(channel) = 'app')");
        try {
            statement.bindText(1, text);
            int index = CursorUtils.getColumnIndexOrThrow(statement, "");
            int uidIndex = CursorUtils.getColumnIndexOrThrow(statement, "uid");
            int titleIndex = CursorUtils.getColumnIndexOrThrow(statement, "title");
            int summaryIndex = CursorUtils.getColumnIndexOrThrow(statement, "summary");
            int lastAssistantReplyIndex = CursorUtils.getColumnIndexOrThrow(statement, "last_assistant_reply");
            int modelNameIndex = CursorUtils.getColumnIndexOrThrow(statement, "model_name");
            int channelIndex = CursorUtils.getColumnIndexOrThrow(statement, "channel");
            int noteIdIndex = CursorUtils.getColumnIndexOrThrow(statement, "note_id");
            int chatCountIndex = CursorUtils.getColumnIndexOrThrow(statement, "chat_count");
            int versionIndex = CursorUtils.getColumnIndexOrThrow(statement, "version");
            int lastActiveTimeIndex = CursorUtils.getColumnIndexOrThrow(statement, "last_active_time");
            int isPinnedIndex = CursorUtils.getColumnIndexOrThrow(statement, "is_pinned");
            int stateIndex = CursorUtils.getColumnIndexOrThrow(statement, "state");
            int isDeletedIndex = CursorUtils.getColumnIndexOrThrow(statement, "is_deleted");
            int deleteTimeIndex = CursorUtils.getColumnIndexOrThrow(statement, "delete_time");
            int localMessagesSyncedIndex = CursorUtils.getColumnIndexOrThrow(statement, "local_messages_synced");
            int localSyncTimeIndex = CursorUtils.getColumnIndexOrThrow(statement, "local_sync_time");
            int hasUnreadDoneIndex = CursorUtils.getColumnIndexOrThrow(statement, "has_unread_done");
            int createTimeIndex = CursorUtils.getColumnIndexOrThrow(statement, "create_time");
            int updateTimeIndex = CursorUtils.getColumnIndexOrThrow(statement, "update_time");
            ArrayList<AgentSessionRecord> records = new ArrayList<>();
            while (statement.step()) {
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
            statement.close();
        }
    }
}
