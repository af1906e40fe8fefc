package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

/**
 * Loads every chat row of one session as ChatMessage objects, ordered by position ascending. A
 * session with no rows yields an empty list.
 */
public final class ChatMessageLoader2 implements Function1 {

    public final ChatDaoImpl dao;
    public final String sessionId;

    public ChatMessageLoader2(String sessionId, ChatDaoImpl dao) {
        this.sessionId = sessionId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        SupportDatabase supportDatabase = (SupportDatabase) obj;
        // getClass() throws NullPointerException on a null database before any statement is
        // compiled.
        supportDatabase.getClass();
        SQLiteStatement statement = supportDatabase.compileStatement("SELECT * FROM `chat` WHERE `session_id` = ? ORDER BY position ASC");
        // The statement is closed in finally, so it is released even when binding, reading or a
        // converter throws.
        try {
            statement.bindText(1, this.sessionId);
            // Indices are looked up by column name, so the column order returned by SELECT * does
            // not matter.
            int idIndex = CursorUtils.columnIndexOf(statement, "id");
            int uidIndex = CursorUtils.columnIndexOf(statement, "uid");
            int versionIndex = CursorUtils.columnIndexOf(statement, "version");
            int noteIdIndex = CursorUtils.columnIndexOf(statement, "note_id");
            int positionIndex = CursorUtils.columnIndexOf(statement, "position");
            int sessionIdIndex = CursorUtils.columnIndexOf(statement, "session_id");
            int tokensIndex = CursorUtils.columnIndexOf(statement, "tokens");
            int senderIndex = CursorUtils.columnIndexOf(statement, "sender");
            int contentIndex = CursorUtils.columnIndexOf(statement, "content");
            int promptIndex = CursorUtils.columnIndexOf(statement, "prompt");
            int promptIdIndex = CursorUtils.columnIndexOf(statement, "prompt_id");
            int cardIndex = CursorUtils.columnIndexOf(statement, "card");
            int cardTypeIndex = CursorUtils.columnIndexOf(statement, "card_type");
            int typeIndex = CursorUtils.columnIndexOf(statement, "type");
            int sourceIndex = CursorUtils.columnIndexOf(statement, "source");
            int stateIndex = CursorUtils.columnIndexOf(statement, "state");
            int fileNameIndex = CursorUtils.columnIndexOf(statement, "file_name");
            int filePathIndex = CursorUtils.columnIndexOf(statement, "file_path");
            int fileSizeIndex = CursorUtils.columnIndexOf(statement, "file_size");
            int durationIndex = CursorUtils.columnIndexOf(statement, "duration");
            int fileHashIndex = CursorUtils.columnIndexOf(statement, "file_hash");
            int fileVersionIndex = CursorUtils.columnIndexOf(statement, "file_version");
            int todosIndex = CursorUtils.columnIndexOf(statement, "todos");
            int todoNotificationIndex = CursorUtils.columnIndexOf(statement, "todo_notification");
            int reasoningIndex = CursorUtils.columnIndexOf(statement, "reasoning");
            int reasoningContentIndex = CursorUtils.columnIndexOf(statement, "reasoning_content");
            int preSessionIdIndex = CursorUtils.columnIndexOf(statement, "pre_session_id");
            int preStateIndex = CursorUtils.columnIndexOf(statement, "pre_state");
            int createTimeIndex = CursorUtils.columnIndexOf(statement, "create_time");
            int updateTimeIndex = CursorUtils.columnIndexOf(statement, "update_time");
            int attachmentIndex = CursorUtils.columnIndexOf(statement, "attachment");
            int publishUrlIndex = CursorUtils.columnIndexOf(statement, "publish_url");
            int metadataIndex = CursorUtils.columnIndexOf(statement, "metadata");
            int toolDisplaysIndex = CursorUtils.columnIndexOf(statement, "tool_displays");
            int agentAttachmentsIndex = CursorUtils.columnIndexOf(statement, "agent_attachments");
            int agentCitationsIndex = CursorUtils.columnIndexOf(statement, "agent_citations");
            int feedbackIndex = CursorUtils.columnIndexOf(statement, "feedback");
            int runIdIndex = CursorUtils.columnIndexOf(statement, "run_id");
            int parentMessageIdIndex = CursorUtils.columnIndexOf(statement, "parent_message_id");
            int siblingCountIndex = CursorUtils.columnIndexOf(statement, "sibling_count");
            int activeSiblingIndexIndex = CursorUtils.columnIndexOf(statement, "active_sibling_index");
            int partsIndex = CursorUtils.columnIndexOf(statement, "parts");
            // Rows are appended in cursor order, which the query fixes by position.
            ArrayList messages = new ArrayList();
            while (statement.step()) {
                // The constructor arguments are placeholders. The columns read below replace them
                // for each row.
                ChatMessage chatMessage = new ChatMessage(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 2047);
                // Columns read without an isNull check are treated as never null. Nullable columns
                // are checked first and stored as null.
                chatMessage.setId(statement.getText(idIndex));
                chatMessage.setUid(statement.getText(uidIndex));
                // Integer columns are read as long and cast to int, keeping only the low 32 bits,
                // so 4294967297 becomes 1.
                chatMessage.setVersion((int) statement.getLong(versionIndex));
                if (statement.isNull(noteIdIndex)) {
                    chatMessage.setNoteId(null);
                } else {
                    chatMessage.setNoteId(statement.getText(noteIdIndex));
                }
                chatMessage.setPosition((int) statement.getLong(positionIndex));
                chatMessage.setSessionId(statement.getText(sessionIdIndex));
                chatMessage.setTokens((int) statement.getLong(tokensIndex));
                chatMessage.setSender(statement.getText(senderIndex));
                chatMessage.setContent(statement.getText(contentIndex));
                if (statement.isNull(promptIndex)) {
                    chatMessage.setPrompt(null);
                } else {
                    chatMessage.setPrompt(statement.getText(promptIndex));
                }
                if (statement.isNull(promptIdIndex)) {
                    chatMessage.setPromptId(null);
                } else {
                    chatMessage.setPromptId(statement.getText(promptIdIndex));
                }
                if (statement.isNull(cardIndex)) {
                    chatMessage.setCard(null);
                } else {
                    chatMessage.setCard(statement.getText(cardIndex));
                }
                chatMessage.setCardType(statement.getText(cardTypeIndex));
                chatMessage.setType(statement.getText(typeIndex));
                if (statement.isNull(sourceIndex)) {
                    chatMessage.setSource(null);
                } else {
                    chatMessage.setSource(statement.getText(sourceIndex));
                }
                if (statement.isNull(stateIndex)) {
                    chatMessage.setState(null);
                } else {
                    chatMessage.setState((int) statement.getLong(stateIndex));
                }
                if (statement.isNull(fileNameIndex)) {
                    chatMessage.setFileName(null);
                } else {
                    chatMessage.setFileName(statement.getText(fileNameIndex));
                }
                if (statement.isNull(filePathIndex)) {
                    chatMessage.setFilePath(null);
                } else {
                    chatMessage.setFilePath(statement.getText(filePathIndex));
                }
                // The size is boxed so that a null size stays distinct from 0.
                if (statement.isNull(fileSizeIndex)) {
                    chatMessage.setFileSize(null);
                } else {
                    chatMessage.setFileSize(Long.valueOf(statement.getLong(fileSizeIndex)));
                }
                if (statement.isNull(durationIndex)) {
                    chatMessage.setDuration(null);
                } else {
                    // Duration is read as a double, so fractional values are kept.
                    chatMessage.setDuration(Double.valueOf(statement.getDouble(durationIndex)));
                }
                if (statement.isNull(fileHashIndex)) {
                    chatMessage.setFileHash(null);
                } else {
                    chatMessage.setFileHash(statement.getText(fileHashIndex));
                }
                // Assigned directly to the field rather than through a setter.
                chatMessage.fileVersion = (int) statement.getLong(fileVersionIndex);
                String todos = statement.isNull(todosIndex) ? null : statement.getText(todosIndex);
                ChatDaoImpl chatDaoImpl = this.dao;
                if (todos == null) {
                    chatMessage.setTodos(null);
                } else {
                    chatMessage.setTodos(chatDaoImpl.converters.stringToTodos(todos));
                }
                // Any non-zero value means true: 0 is false, and 1 and 2 are both true.
                chatMessage.setTodoNotification(((int) statement.getLong(todoNotificationIndex)) != 0);
                if (statement.isNull(reasoningIndex)) {
                    chatMessage.setReasoning(null);
                } else {
                    chatMessage.setReasoning(statement.getText(reasoningIndex));
                }
                if (statement.isNull(reasoningContentIndex)) {
                    chatMessage.setReasoningContent(null);
                } else {
                    chatMessage.setReasoningContent(statement.getText(reasoningContentIndex));
                }
                if (statement.isNull(preSessionIdIndex)) {
                    chatMessage.setPreSessionId(null);
                } else {
                    chatMessage.setPreSessionId(statement.getText(preSessionIdIndex));
                }
                if (statement.isNull(preStateIndex)) {
                    chatMessage.setPreState(null);
                } else {
                    chatMessage.setPreState((int) statement.getLong(preStateIndex));
                }
                Converters converters = chatDaoImpl.converters;
                // Timestamps pass through fromTimestamp even when null, so the converter decides
                // how a missing time is represented.
                Long createTime = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
                // getClass() throws NullPointerException if converters is null, even though
                // fromTimestamp itself is static.
                converters.getClass();
                chatMessage.setCreateTime(Converters.fromTimestamp(createTime));
                chatMessage.setUpdateTime(Converters.fromTimestamp(statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex))));
                if (statement.isNull(attachmentIndex)) {
                    chatMessage.setAttachment(null);
                } else {
                    chatMessage.setAttachment(statement.getText(attachmentIndex));
                }
                if (statement.isNull(publishUrlIndex)) {
                    chatMessage.setPublishUrl(null);
                } else {
                    chatMessage.setPublishUrl(statement.getText(publishUrlIndex));
                }
                if (statement.isNull(metadataIndex)) {
                    chatMessage.setMetadata(null);
                } else {
                    chatMessage.setMetadata(statement.getText(metadataIndex));
                }
                if (statement.isNull(toolDisplaysIndex)) {
                    chatMessage.setToolDisplays(null);
                } else {
                    chatMessage.setToolDisplays(statement.getText(toolDisplaysIndex));
                }
                if (statement.isNull(agentAttachmentsIndex)) {
                    chatMessage.setAgentAttachments(null);
                } else {
                    chatMessage.setAgentAttachments(statement.getText(agentAttachmentsIndex));
                }
                if (statement.isNull(agentCitationsIndex)) {
                    chatMessage.setAgentCitations(null);
                } else {
                    chatMessage.setAgentCitations(statement.getText(agentCitationsIndex));
                }
                // Feedback, sibling count and active sibling index stay boxed, so null is kept
                // apart from 0.
                if (statement.isNull(feedbackIndex)) {
                    chatMessage.setFeedback(null);
                } else {
                    chatMessage.setFeedback(Integer.valueOf((int) statement.getLong(feedbackIndex)));
                }
                if (statement.isNull(runIdIndex)) {
                    chatMessage.setRunId(null);
                } else {
                    chatMessage.setRunId(statement.getText(runIdIndex));
                }
                if (statement.isNull(parentMessageIdIndex)) {
                    chatMessage.setParentMessageId(null);
                } else {
                    chatMessage.setParentMessageId(statement.getText(parentMessageIdIndex));
                }
                if (statement.isNull(siblingCountIndex)) {
                    chatMessage.setSiblingCount(null);
                } else {
                    chatMessage.setSiblingCount(Integer.valueOf((int) statement.getLong(siblingCountIndex)));
                }
                if (statement.isNull(activeSiblingIndexIndex)) {
                    chatMessage.setActiveSiblingIndex(null);
                } else {
                    chatMessage.setActiveSiblingIndex(Integer.valueOf((int) statement.getLong(activeSiblingIndexIndex)));
                }
                chatMessage.setParts(chatDaoImpl.converters.stringToParts(statement.isNull(partsIndex) ? null : statement.getText(partsIndex)));
                messages.add(chatMessage);
            }
            // Returned only after every row is mapped. A failure midway discards the partial list.
            return messages;
        } finally {
            statement.close();
        }
    }
}
