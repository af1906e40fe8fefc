package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class MessageCursorMapper2 implements Function1 {
    /**
     * SQL text whose positional parameters must match args in count and order.
     */
    public final String query;
    public final List<String> args;
    public final ListConverter converter;

    public MessageCursorMapper2(String str, List<String> list, ListConverter converter) {
        this.query = str;
        this.args = list;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportDatabase db = (SupportDatabase) obj;
        DbStatement statement = db.prepare(this.query);
        try {
            // Bind the query arguments, starting at index 1.
            int index = 1;
            // With args ["a", "b"], "a" binds to index 1 and "b" to index 2; every arg is bound as
            // text.
            for (String arg : this.args) {
                statement.bindText(index, arg);
                index++;
            }
            // Indexes are looked up once, before the loop, so each row is read by plain position.
            int keyColumn = StatementUtils.columnIndex(statement, "");
            int uidColumn = StatementUtils.columnIndex(statement, "uid");
            int versionColumn = StatementUtils.columnIndex(statement, "version");
            int noteIdColumn = StatementUtils.columnIndex(statement, "note_id");
            int chatIdColumn = StatementUtils.columnIndex(statement, "chat_id");
            int sessionIdColumn = StatementUtils.columnIndex(statement, "session_id");
            int typeColumn = StatementUtils.columnIndex(statement, "type");
            int senderColumn = StatementUtils.columnIndex(statement, "sender");
            int cardColumn = StatementUtils.columnIndex(statement, "card");
            int cardTypeColumn = StatementUtils.columnIndex(statement, "card_type");
            int contentColumn = StatementUtils.columnIndex(statement, "content");
            int promptColumn = StatementUtils.columnIndex(statement, "prompt");
            int promptIdColumn = StatementUtils.columnIndex(statement, "prompt_id");
            int fileNameColumn = StatementUtils.columnIndex(statement, "file_name");
            int filePathColumn = StatementUtils.columnIndex(statement, "file_path");
            int fileSizeColumn = StatementUtils.columnIndex(statement, "file_size");
            int fileHashColumn = StatementUtils.columnIndex(statement, "file_hash");
            int fileVersionColumn = StatementUtils.columnIndex(statement, "file_version");
            int durationColumn = StatementUtils.columnIndex(statement, "duration");
            int stateColumn = StatementUtils.columnIndex(statement, "state");
            int todosColumn = StatementUtils.columnIndex(statement, "todos");
            int todoNotificationColumn = StatementUtils.columnIndex(statement, "todo_notification");
            int createTimeColumn = StatementUtils.columnIndex(statement, "create_time");
            int updateTimeColumn = StatementUtils.columnIndex(statement, "update_time");
            int attachmentColumn = StatementUtils.columnIndex(statement, "attachment");
            ArrayList<ChatMessage> list = new ArrayList<>();
            // step moves to the next row and returns false after the last one, so an empty result
            // gives an empty list.
            while (statement.step()) {
                // Each row gets its own message, created with defaults and then filled field by
                // field.
                ChatMessage message = new ChatMessage(null, 67108863);
                message.setKey(statement.getText(keyColumn));
                message.setUid(statement.getText(uidColumn));
                // Integer columns are read as long and narrowed to int; a value outside int range
                // wraps, so 4294967297 becomes 1.
                message.setVersion((int) statement.getLong(versionColumn));
                // Nullable columns are tested with isNull first, so SQL NULL becomes Java null
                // instead of whatever the typed getter returns.
                if (statement.isNull(noteIdColumn)) {
                    message.setNoteId(null);
                } else {
                    message.setNoteId(statement.getText(noteIdColumn));
                }
                // chat_id, session_id, type, sender, card_type and content are read without a null
                // check.
                message.setChatId(statement.getText(chatIdColumn));
                message.setSessionId(statement.getText(sessionIdColumn));
                message.setType(statement.getText(typeColumn));
                message.setSender(statement.getText(senderColumn));
                if (statement.isNull(cardColumn)) {
                    message.setCard(null);
                } else {
                    message.setCard(statement.getText(cardColumn));
                }
                message.setCardType(statement.getText(cardTypeColumn));
                message.setContent(statement.getText(contentColumn));
                if (statement.isNull(promptColumn)) {
                    message.setPrompt(null);
                } else {
                    message.setPrompt(statement.getText(promptColumn));
                }
                if (statement.isNull(promptIdColumn)) {
                    message.setPromptId(null);
                } else {
                    message.setPromptId(statement.getText(promptIdColumn));
                }
                if (statement.isNull(fileNameColumn)) {
                    message.setFileName(null);
                } else {
                    message.setFileName(statement.getText(fileNameColumn));
                }
                if (statement.isNull(filePathColumn)) {
                    message.setFilePath(null);
                } else {
                    message.setFilePath(statement.getText(filePathColumn));
                }
                // file_size is stored as a nullable Long, so null means no size was recorded.
                if (statement.isNull(fileSizeColumn)) {
                    message.setFileSize(null);
                } else {
                    message.setFileSize(statement.getLong(fileSizeColumn));
                }
                if (statement.isNull(fileHashColumn)) {
                    message.setFileHash(null);
                } else {
                    message.setFileHash(statement.getText(fileHashColumn));
                }
                // file_version is assigned to the field directly and has no null branch.
                message.fileVersion = (int) statement.getLong(fileVersionColumn);
                if (statement.isNull(durationColumn)) {
                    message.setDuration(null);
                } else {
                    message.setDuration(statement.getDouble(durationColumn));
                }
                if (statement.isNull(stateColumn)) {
                    message.setState(null);
                } else {
                    message.setState((int) statement.getLong(stateColumn));
                }
                String todos;
                if (statement.isNull(todosColumn)) {
                    todos = null;
                } else {
                    todos = statement.getText(todosColumn);
                }
                ListConverter listConverter = this.converter;
                if (todos == null) {
                    message.setTodos(null);
                } else {
                    message.setTodos(listConverter.converters.toTodos(todos));
                }
                // Any non-zero stored value counts as true: 1 or 2 give true, and 0 gives false.
                message.setTodoNotification((int) statement.getLong(todoNotificationColumn) != 0);
                // The timestamps are boxed, so a NULL column passes null to fromTimestamp instead
                // of 0.
                Long createTime = statement.isNull(createTimeColumn) ? null : Long.valueOf(statement.getLong(createTimeColumn));
                message.setCreateTime(DateConverters.fromTimestamp(createTime));
                Long updateTime = statement.isNull(updateTimeColumn) ? null : Long.valueOf(statement.getLong(updateTimeColumn));
                message.setUpdateTime(DateConverters.fromTimestamp(updateTime));
                if (statement.isNull(attachmentColumn)) {
                    message.setAttachment(null);
                } else {
                    message.setAttachment(statement.getText(attachmentColumn));
                }
                // Rows are appended in result order, so any ORDER BY in the query carries through
                // to the list.
                list.add(message);
            }
            return list;
        } finally {
            statement.close();
        }
    }
}
