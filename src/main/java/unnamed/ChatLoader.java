package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Captures the id to look up and the DAO whose converters decode stored text; each call to invoke
 * runs the same query again on whatever connection it is given.
 */
public final class ChatLoader implements Function1 {
    public final ChatDaoImpl converters;
    /**
     * Value bound to the query's single placeholder and matched against the id column.
     */
    public final String chatId;

    public ChatLoader(String chatId, ChatDaoImpl converters) {
        this.chatId = chatId;
        this.converters = converters;
    }

    /**
     * Expects a SQLiteConnection as its argument and throws ClassCastException otherwise. Returns
     * the mapped ChatMessage when a row matches, or null when none does.
     */
    @Override
    public final Object invoke(Object p) {
        ChatMessage chatMessage;
        final SQLiteConnection database = (SQLiteConnection) p;
        // The query selects every column, so the result layout follows the table; this is why the
        // indices below are resolved by name instead of being assumed by position.
        final SQLiteStatement statement = database.prepare("SELECT * FROM `chat` WHERE `id` = ?");
        // Everything after prepare sits inside the try, so the finally below closes the statement
        // on a normal return, on a null return and on any thrown exception alike.
        try {
            // Placeholder positions start at 1, so index 1 is the query's only parameter.
            statement.bindText(1, this.chatId);
            // Each lookup throws if the named column is missing from the result. A table lacking
            // any of these columns therefore fails before any row is read, and the statement is
            // still closed.
            final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int uidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            final int versionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            final int noteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
            final int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
            final int sessionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
            final int tokensColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tokens");
            final int senderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
            final int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            final int promptColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt");
            final int promptIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt_id");
            final int cardColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card");
            final int cardTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_type");
            final int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            final int sourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            final int stateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            final int fileNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
            final int filePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
            final int fileSizeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_size");
            final int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            final int fileHashColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_hash");
            final int fileVersionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_version");
            final int todosColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todos");
            final int todoNotificationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todo_notification");
            final int reasoningColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reasoning");
            final int reasoningContentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reasoning_content");
            final int preSessionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_session_id");
            final int preStateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_state");
            final int createTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            final int updateTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            final int attachmentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachment");
            final int publishUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publish_url");
            final int metadataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            final int toolDisplaysColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tool_displays");
            final int agentAttachmentsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_attachments");
            final int agentCitationsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_citations");
            final int feedbackColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feedback");
            final int runIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_id");
            final int parentMessageIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_message_id");
            final int siblingCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sibling_count");
            final int activeSiblingIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active_sibling_index");
            final int partsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parts");
            // step moves to the first result row and returns false when there is none. Only this
            // first row is read; any further rows are never visited.
            if (statement.step()) {
                chatMessage = new ChatMessage();
                chatMessage.setId(statement.getText(idColumn));
                chatMessage.setUid(statement.getText(uidColumn));
                // Integer columns are read as long and narrowed to int, so a stored value outside
                // int range keeps only its low 32 bits.
                chatMessage.setVersion((int) statement.getLong(versionColumn));
                // Nullable columns follow this pattern: isNull is checked first, so a SQL NULL
                // becomes a Java null and never reaches getText or getLong.
                if (statement.isNull(noteIdColumn)) {
                    chatMessage.setNoteId(null);
                }
                else {
                    chatMessage.setNoteId(statement.getText(noteIdColumn));
                }
                chatMessage.setPosition((int) statement.getLong(positionColumn));
                // Session id, sender and content are read without a null check, so the code treats
                // these columns as always holding a value.
                chatMessage.setSessionId(statement.getText(sessionIdColumn));
                chatMessage.setTokens((int) statement.getLong(tokensColumn));
                chatMessage.setSender(statement.getText(senderColumn));
                chatMessage.setContent(statement.getText(contentColumn));
                if (statement.isNull(promptColumn)) {
                    chatMessage.setPrompt(null);
                }
                else {
                    chatMessage.setPrompt(statement.getText(promptColumn));
                }
                if (statement.isNull(promptIdColumn)) {
                    chatMessage.setPromptId(null);
                }
                else {
                    chatMessage.setPromptId(statement.getText(promptIdColumn));
                }
                if (statement.isNull(cardColumn)) {
                    chatMessage.setCard(null);
                }
                else {
                    chatMessage.setCard(statement.getText(cardColumn));
                }
                // Card type and type are likewise read directly, unlike the nullable card column
                // just before them.
                chatMessage.setCardType(statement.getText(cardTypeColumn));
                chatMessage.setType(statement.getText(typeColumn));
                if (statement.isNull(sourceColumn)) {
                    chatMessage.setSource(null);
                }
                else {
                    chatMessage.setSource(statement.getText(sourceColumn));
                }
                if (statement.isNull(stateColumn)) {
                    chatMessage.setState(null);
                }
                else {
                    // State is a nullable integer, so the setter gets a boxed Integer or null
                    // rather than a primitive default.
                    chatMessage.setState((int) statement.getLong(stateColumn));
                }
                if (statement.isNull(fileNameColumn)) {
                    chatMessage.setFileName(null);
                }
                else {
                    chatMessage.setFileName(statement.getText(fileNameColumn));
                }
                if (statement.isNull(filePathColumn)) {
                    chatMessage.setFilePath(null);
                }
                else {
                    chatMessage.setFilePath(statement.getText(filePathColumn));
                }
                if (statement.isNull(fileSizeColumn)) {
                    chatMessage.setFileSize(null);
                }
                else {
                    // File size keeps the full long value, while duration below is read as a
                    // double; both become null when their column is NULL.
                    chatMessage.setFileSize(statement.getLong(fileSizeColumn));
                }
                if (statement.isNull(durationColumn)) {
                    chatMessage.setDuration(null);
                }
                else {
                    chatMessage.setDuration(statement.getDouble(durationColumn));
                }
                if (statement.isNull(fileHashColumn)) {
                    chatMessage.setFileHash(null);
                }
                else {
                    chatMessage.setFileHash(statement.getText(fileHashColumn));
                }
                // File version has no null check and is narrowed to int, like version and
                // position.
                chatMessage.setFileVersion((int) statement.getLong(fileVersionColumn));
                final String todos;
                if (statement.isNull(todosColumn)) {
                    todos = null;
                }
                else {
                    todos = statement.getText(todosColumn);
                }
                if (todos == null) {
                    chatMessage.setTodos(null);
                }
                else {
                    chatMessage.setTodos(this.converters.converters.decodeTags(todos));
                }
                // The flag is stored as a number. After narrowing to int, any non-zero value such
                // as 1 or -1 gives true, and 0 gives false.
                boolean todoNotification = false;
                if ((int) statement.getLong(todoNotificationColumn) != 0) {
                    todoNotification = true;
                }
                chatMessage.setTodoNotification(todoNotification);
                if (statement.isNull(reasoningColumn)) {
                    chatMessage.setReasoning(null);
                }
                else {
                    chatMessage.setReasoning(statement.getText(reasoningColumn));
                }
                if (statement.isNull(reasoningContentColumn)) {
                    chatMessage.setReasoningContent(null);
                }
                else {
                    chatMessage.setReasoningContent(statement.getText(reasoningContentColumn));
                }
                if (statement.isNull(preSessionIdColumn)) {
                    chatMessage.setPreSessionId(null);
                }
                else {
                    chatMessage.setPreSessionId(statement.getText(preSessionIdColumn));
                }
                if (statement.isNull(preStateColumn)) {
                    chatMessage.setPreState(null);
                }
                else {
                    chatMessage.setPreState((int) statement.getLong(preStateColumn));
                }
                // Both timestamps are read as nullable Long values and passed to the static
                // Converters.toDate, which receives null when the column is NULL.
                final Long createTime;
                if (statement.isNull(createTimeColumn)) {
                    createTime = null;
                }
                else {
                    createTime = statement.getLong(createTimeColumn);
                }
                // This local alias of the DAO's converters is used only at the end, for the parts
                // column; toDate is called statically and does not need it.
                final Converters converters = this.converters.converters;
                chatMessage.setCreateTime(Converters.toDate(createTime));
                final Long updateTime;
                if (statement.isNull(updateTimeColumn)) {
                    updateTime = null;
                }
                else {
                    updateTime = statement.getLong(updateTimeColumn);
                }
                chatMessage.setUpdateTime(Converters.toDate(updateTime));
                if (statement.isNull(attachmentColumn)) {
                    chatMessage.setAttachment(null);
                }
                else {
                    chatMessage.setAttachment(statement.getText(attachmentColumn));
                }
                if (statement.isNull(publishUrlColumn)) {
                    chatMessage.setPublishUrl(null);
                }
                else {
                    chatMessage.setPublishUrl(statement.getText(publishUrlColumn));
                }
                if (statement.isNull(metadataColumn)) {
                    chatMessage.setMetadata(null);
                }
                else {
                    chatMessage.setMetadata(statement.getText(metadataColumn));
                }
                if (statement.isNull(toolDisplaysColumn)) {
                    chatMessage.setToolDisplays(null);
                }
                else {
                    chatMessage.setToolDisplays(statement.getText(toolDisplaysColumn));
                }
                if (statement.isNull(agentAttachmentsColumn)) {
                    chatMessage.setAgentAttachments(null);
                }
                else {
                    chatMessage.setAgentAttachments(statement.getText(agentAttachmentsColumn));
                }
                if (statement.isNull(agentCitationsColumn)) {
                    chatMessage.setAgentCitations(null);
                }
                else {
                    chatMessage.setAgentCitations(statement.getText(agentCitationsColumn));
                }
                if (statement.isNull(feedbackColumn)) {
                    chatMessage.setFeedback(null);
                }
                else {
                    // Feedback is a nullable integer and is stored as an Integer or as null.
                    chatMessage.setFeedback((int) statement.getLong(feedbackColumn));
                }
                if (statement.isNull(runIdColumn)) {
                    chatMessage.setRunId(null);
                }
                else {
                    chatMessage.setRunId(statement.getText(runIdColumn));
                }
                if (statement.isNull(parentMessageIdColumn)) {
                    chatMessage.setParentMessageId(null);
                }
                else {
                    chatMessage.setParentMessageId(statement.getText(parentMessageIdColumn));
                }
                // Sibling count and active sibling index are both nullable integers, each checked
                // with isNull and narrowed to int when present.
                if (statement.isNull(siblingCountColumn)) {
                    chatMessage.setSiblingCount(null);
                }
                else {
                    chatMessage.setSiblingCount((int) statement.getLong(siblingCountColumn));
                }
                if (statement.isNull(activeSiblingIndexColumn)) {
                    chatMessage.setActiveSiblingIndex(null);
                }
                else {
                    chatMessage.setActiveSiblingIndex((int) statement.getLong(activeSiblingIndexColumn));
                }
                chatMessage.setParts(converters.toParts(statement.isNull(partsColumn) ? null : statement.getText(partsColumn)));
            }
            else {
                // A missing row yields null, not an exception.
                chatMessage = null;
            }
            return chatMessage;
        }
        finally {
            // Closing here releases the prepared statement on every path, including failures
            // during column lookup or inside the converters.
            statement.close();
        }
    }
}
