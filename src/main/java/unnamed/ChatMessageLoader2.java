package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ChatMessageLoader2 implements Function1 {

    public final ChatDaoImpl dao;
    /**
     * Bound as the only query parameter, so only rows whose session_id equals it are returned.
     */
    public final String sessionId;

    public ChatMessageLoader2(String sessionId, ChatDaoImpl dao) {
        this.sessionId = sessionId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection; anything else fails here with
        // ClassCastException.
        SQLiteConnection supportDatabase = (SQLiteConnection) obj;
        // Dereferencing the connection makes a null argument throw NullPointerException before any
        // statement is prepared.
        supportDatabase.getClass();
        // Selecting with * leaves column positions up to the table layout, which is why each index
        // below is looked up by name rather than assumed.
        SQLiteStatement statement = supportDatabase.prepare("SELECT * FROM `chat` WHERE `session_id` = ? ORDER BY position ASC");
        // Everything after prepare sits inside try, so the finally block releases the statement
        // even if binding, lookup or mapping throws.
        try {
            // Parameter indices start at 1, matching the single ? placeholder.
            statement.bindText(1, this.sessionId);
            // Each lookup throws if the named column is absent, so a table missing any of these
            // columns fails before any row is read. Resolving the indices once here keeps the
            // per-row loop to plain index reads.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
            int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
            int sessionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
            int tokensIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tokens");
            int senderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
            int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            int promptIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt");
            int promptIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt_id");
            int cardIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card");
            int cardTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_type");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
            int filePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
            int fileSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_size");
            int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            int fileHashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_hash");
            int fileVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_version");
            int todosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todos");
            int todoNotificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todo_notification");
            int reasoningIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reasoning");
            int reasoningContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reasoning_content");
            int preSessionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_session_id");
            int preStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_state");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            int attachmentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachment");
            int publishUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publish_url");
            int metadataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            int toolDisplaysIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tool_displays");
            int agentAttachmentsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_attachments");
            int agentCitationsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_citations");
            int feedbackIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feedback");
            int runIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_id");
            int parentMessageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_message_id");
            int siblingCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sibling_count");
            int activeSiblingIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active_sibling_index");
            int partsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parts");
            // Stays empty when no row matches, so a session with no rows yields an empty list
            // rather than null.
            ArrayList messages = new ArrayList();
            // step() advances to the next row and returns false after the last one, which ends the
            // loop; rows arrive in the order set by ORDER BY position ASC.
            while (statement.step()) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setId(statement.getText(idIndex));
                chatMessage.setUid(statement.getText(uidIndex));
                // Integers are read as long and narrowed with an int cast that keeps only the low
                // 32 bits; for example 4294967297 becomes 1. The same narrowing applies to
                // position, tokens, state, file_version, pre_state, feedback, sibling_count and
                // active_sibling_index.
                chatMessage.setVersion((int) statement.getLong(versionIndex));
                // Nullable text columns follow this pattern: isNull is checked first so that the
                // setter receives null for a NULL cell instead of a value read from it.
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
                // card_type and type, like id, uid, sender and content, are read with no null
                // check.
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
                    // Nullable integer columns get a value only when present, so a NULL state
                    // stays null rather than becoming 0.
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
                if (statement.isNull(fileSizeIndex)) {
                    chatMessage.setFileSize(null);
                } else {
                    // file_size keeps its full long width and is boxed, unlike the int-narrowed
                    // columns.
                    chatMessage.setFileSize(Long.valueOf(statement.getLong(fileSizeIndex)));
                }
                if (statement.isNull(durationIndex)) {
                    chatMessage.setDuration(null);
                } else {
                    // duration is read as a floating-point value and boxed as Double.
                    chatMessage.setDuration(Double.valueOf(statement.getDouble(durationIndex)));
                }
                if (statement.isNull(fileHashIndex)) {
                    chatMessage.setFileHash(null);
                } else {
                    chatMessage.setFileHash(statement.getText(fileHashIndex));
                }
                chatMessage.setFileVersion((int) statement.getLong(fileVersionIndex));
                String todos = statement.isNull(todosIndex) ? null : statement.getText(todosIndex);
                ChatDaoImpl chatDaoImpl = this.dao;
                if (todos == null) {
                    chatMessage.setTodos(null);
                } else {
                    chatMessage.setTodos(chatDaoImpl.converters.decodeTags(todos));
                }
                // Stored as an integer and turned into a boolean: 0 gives false, and any other
                // value such as 1 gives true.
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
                // Both time columns are turned into a nullable Long and handed to the static
                // Converters.toDate, so a NULL timestamp reaches toDate as null.
                Converters converters = chatDaoImpl.converters;
                Long createTime = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
                // Dereferences the converters instance, so a null converters field throws
                // NullPointerException here even though toDate itself is static.
                converters.getClass();
                chatMessage.setCreateTime(Converters.toDate(createTime));
                chatMessage.setUpdateTime(Converters.toDate(statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex))));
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
                if (statement.isNull(feedbackIndex)) {
                    chatMessage.setFeedback(null);
                } else {
                    // feedback is kept as a nullable Integer, so a NULL cell stays distinct from
                    // 0.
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
                // Unlike the other nullable columns, parts always goes through toParts, which
                // receives null for a NULL cell and supplies the stored value in every case.
                chatMessage.setParts(chatDaoImpl.converters.toParts(statement.isNull(partsIndex) ? null : statement.getText(partsIndex)));
                // Each mapped message is appended in step order, so the list order matches
                // position order.
                messages.add(chatMessage);
            }
            return messages;
        } finally {
            // Runs on both the return path and any exception path, releasing the prepared
            // statement.
            statement.close();
        }
    }
}
