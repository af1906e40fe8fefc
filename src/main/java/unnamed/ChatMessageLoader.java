package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

// Reads the chat messages of a note that belong to the given user or to no user, oldest first.
public final class ChatMessageLoader implements Function1 {
    /**
     * Bound to the first placeholder, so only rows whose note_id equals it are returned; in SQL a
     * row whose note_id is NULL never matches an equality test, so such rows are never loaded
     * here.
     */
    public final String noteId;
    /**
     * Bound to the second placeholder and compared against the uid column, alongside the literal
     * alternative written into the query.
     */
    public final String userId;
    public final ChatDaoImpl chatDao;

    /**
     * Only stores the three values; nothing is queried until invoke runs with a connection, and
     * each invoke binds these same values again.
     */
    public ChatMessageLoader(String noteId, String userId, ChatDaoImpl chatDao) {
        this.noteId = noteId;
        this.userId = userId;
        this.chatDao = chatDao;
    }

    /**
     * Expects a SQLiteConnection as its argument and returns an ArrayList of ChatMessage, which is
     * empty when no row matches. Each call prepares and closes its own statement, so the same
     * object can be invoked repeatedly.
     */
    @Override
    public final Object invoke(Object obj) {
        String todosText;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // ORDER BY create_time ASC makes the list oldest first. Rows with equal create_time have
        // no defined order between them, and in SQLite a NULL create_time sorts before every
        // non-null value.
        SQLiteStatement statement = connection.prepare(
            "SELECT * FROM `chat` WHERE `note_id` = ? AND (`uid` = ? OR `uid` = '') ORDER BY create_time ASC");
        try {
            // Placeholder indexes start at 1 and must follow the query's order: note id first,
            // user id second. Swapping the two calls would compare each value against the wrong
            // column.
            statement.bindText(1, this.noteId);
            statement.bindText(2, this.userId);
            // Indexes are resolved by column name instead of being assumed from the SELECT *
            // order, so reordered table columns still map correctly. A missing column makes the
            // lookup throw before any row is read, and the statement is still closed.
            int firstColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int indexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int indexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int indexOfNoteId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
            int indexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
            int indexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
            int indexOfTokens = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tokens");
            int indexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
            int indexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
            int indexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt");
            int indexOfPromptId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt_id");
            int indexOfCard = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card");
            int indexOfCardType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_type");
            int indexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int indexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            int indexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
            int indexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
            int indexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
            int indexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_size");
            int indexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
            int indexOfFileHash = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_hash");
            int indexOfFileVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_version");
            int indexOfTodos = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todos");
            int indexOfTodoNotification = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todo_notification");
            int indexOfReasoning = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reasoning");
            int indexOfReasoningContent = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reasoning_content");
            int indexOfPreSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_session_id");
            int indexOfPreState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_state");
            int indexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            int indexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            int indexOfAttachment = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachment");
            int indexOfPublishUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publish_url");
            int indexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
            int indexOfToolDisplays = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tool_displays");
            int indexOfAgentAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_attachments");
            int indexOfAgentCitations = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_citations");
            int indexOfFeedback = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feedback");
            int indexOfRunId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_id");
            int indexOfParentMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_message_id");
            int indexOfSiblingCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sibling_count");
            int indexOfActiveSiblingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "active_sibling_index");
            int indexOfParts = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parts");
            ArrayList arrayList = new ArrayList();
            // Each call to step() moves to the next row, and it returns false after the last one,
            // which ends the loop. The first call moves onto the first row, so no row is skipped.
            while (statement.step()) {
                ChatMessage chatMessage = new ChatMessage();
                // These text columns are taken as they are, with no isNull check, unlike the
                // optional columns further down.
                chatMessage.setId(statement.getText(firstColumnIndex));
                chatMessage.setUid(statement.getText(indexOfUid));
                // SQLite integers come back as long and are narrowed to int here; position, tokens
                // and file_version are handled the same way.
                chatMessage.setVersion((int) statement.getLong(indexOfVersion));
                // Optional columns follow one pattern: isNull is checked first and the setter
                // receives null; otherwise it receives the typed value. A missing value is
                // therefore kept as null and not read as 0 or as text.
                if (statement.isNull(indexOfNoteId)) {
                    chatMessage.setNoteId(null);
                } else {
                    chatMessage.setNoteId(statement.getText(indexOfNoteId));
                }
                chatMessage.setPosition((int) statement.getLong(indexOfPosition));
                chatMessage.setSessionId(statement.getText(indexOfSessionId));
                chatMessage.setTokens((int) statement.getLong(indexOfTokens));
                chatMessage.setSender(statement.getText(indexOfSender));
                chatMessage.setContent(statement.getText(indexOfContent));
                if (statement.isNull(indexOfPrompt)) {
                    chatMessage.setPrompt(null);
                } else {
                    chatMessage.setPrompt(statement.getText(indexOfPrompt));
                }
                if (statement.isNull(indexOfPromptId)) {
                    chatMessage.setPromptId(null);
                } else {
                    chatMessage.setPromptId(statement.getText(indexOfPromptId));
                }
                if (statement.isNull(indexOfCard)) {
                    chatMessage.setCard(null);
                } else {
                    chatMessage.setCard(statement.getText(indexOfCard));
                }
                chatMessage.setCardType(statement.getText(indexOfCardType));
                chatMessage.setType(statement.getText(indexOfType));
                if (statement.isNull(indexOfSource)) {
                    chatMessage.setSource(null);
                } else {
                    chatMessage.setSource(statement.getText(indexOfSource));
                }
                if (statement.isNull(indexOfState)) {
                    chatMessage.setState(null);
                } else {
                    // state is nullable, but when present it is stored as an int, narrowed from
                    // the long that the statement returns.
                    chatMessage.setState((int) statement.getLong(indexOfState));
                }
                if (statement.isNull(indexOfFileName)) {
                    chatMessage.setFileName(null);
                } else {
                    chatMessage.setFileName(statement.getText(indexOfFileName));
                }
                if (statement.isNull(indexOfFilePath)) {
                    chatMessage.setFilePath(null);
                } else {
                    chatMessage.setFilePath(statement.getText(indexOfFilePath));
                }
                if (statement.isNull(indexOfFileSize)) {
                    chatMessage.setFileSize(null);
                } else {
                    // file_size keeps the full long value, while duration is read as a double.
                    chatMessage.setFileSize(statement.getLong(indexOfFileSize));
                }
                if (statement.isNull(indexOfDuration)) {
                    chatMessage.setDuration(null);
                } else {
                    chatMessage.setDuration(statement.getDouble(indexOfDuration));
                }
                if (statement.isNull(indexOfFileHash)) {
                    chatMessage.setHash(null);
                } else {
                    chatMessage.setHash(statement.getText(indexOfFileHash));
                }
                // file_version has no NULL check and is narrowed to int, like version.
                chatMessage.setFileVersion((int) statement.getLong(indexOfFileVersion));
                if (statement.isNull(indexOfTodos)) {
                    todosText = null;
                } else {
                    todosText = statement.getText(indexOfTodos);
                }
                if (todosText == null) {
                    chatMessage.setTodos(null);
                } else {
                    chatMessage.setTodos(this.chatDao.converters.decodeTags(todosText));
                }
                // Read as an integer flag: 0 gives false, and 1 or any other nonzero int gives
                // true.
                chatMessage.setTodoNotification(((int) statement.getLong(indexOfTodoNotification)) != 0);
                if (statement.isNull(indexOfReasoning)) {
                    chatMessage.setReasoning(null);
                } else {
                    chatMessage.setReasoning(statement.getText(indexOfReasoning));
                }
                if (statement.isNull(indexOfReasoningContent)) {
                    chatMessage.setReasoningContent(null);
                } else {
                    chatMessage.setReasoningContent(statement.getText(indexOfReasoningContent));
                }
                if (statement.isNull(indexOfPreSessionId)) {
                    chatMessage.setPreSessionId(null);
                } else {
                    chatMessage.setPreSessionId(statement.getText(indexOfPreSessionId));
                }
                if (statement.isNull(indexOfPreState)) {
                    chatMessage.setPreState(null);
                } else {
                    chatMessage.setPreState((int) statement.getLong(indexOfPreState));
                }
                // Both timestamps are boxed, or left null when the column is NULL, and passed to
                // the static Converters.toDate, so a missing time reaches it as null and not as 0.
                Long createTime = statement.isNull(indexOfCreateTime) ? null : Long.valueOf(statement.getLong(indexOfCreateTime));
                // This local is used further down for toParts; toDate is static and is not called
                // through it.
                Converters converters = this.chatDao.converters;
                chatMessage.setCreateTime(Converters.toDate(createTime));
                Long updateTime = statement.isNull(indexOfUpdateTime) ? null : Long.valueOf(statement.getLong(indexOfUpdateTime));
                chatMessage.setUpdateTime(Converters.toDate(updateTime));
                if (statement.isNull(indexOfAttachment)) {
                    chatMessage.setAttachment(null);
                } else {
                    chatMessage.setAttachment(statement.getText(indexOfAttachment));
                }
                if (statement.isNull(indexOfPublishUrl)) {
                    chatMessage.setPublishUrl(null);
                } else {
                    chatMessage.setPublishUrl(statement.getText(indexOfPublishUrl));
                }
                if (statement.isNull(indexOfMetadata)) {
                    chatMessage.setMetadata(null);
                } else {
                    chatMessage.setMetadata(statement.getText(indexOfMetadata));
                }
                if (statement.isNull(indexOfToolDisplays)) {
                    chatMessage.setToolDisplays(null);
                } else {
                    chatMessage.setToolDisplays(statement.getText(indexOfToolDisplays));
                }
                if (statement.isNull(indexOfAgentAttachments)) {
                    chatMessage.setAgentAttachments(null);
                } else {
                    chatMessage.setAgentAttachments(statement.getText(indexOfAgentAttachments));
                }
                if (statement.isNull(indexOfAgentCitations)) {
                    chatMessage.setAgentCitations(null);
                } else {
                    chatMessage.setAgentCitations(statement.getText(indexOfAgentCitations));
                }
                if (statement.isNull(indexOfFeedback)) {
                    chatMessage.setFeedback(null);
                } else {
                    chatMessage.setFeedback((int) statement.getLong(indexOfFeedback));
                }
                if (statement.isNull(indexOfRunId)) {
                    chatMessage.setRunId(null);
                } else {
                    chatMessage.setRunId(statement.getText(indexOfRunId));
                }
                if (statement.isNull(indexOfParentMessageId)) {
                    chatMessage.setParentMessageId(null);
                } else {
                    chatMessage.setParentMessageId(statement.getText(indexOfParentMessageId));
                }
                if (statement.isNull(indexOfSiblingCount)) {
                    chatMessage.setSiblingCount(null);
                } else {
                    // Both sibling columns are boxed to Integer, so a NULL column stays distinct
                    // from 0.
                    chatMessage.setSiblingCount(Integer.valueOf((int) statement.getLong(indexOfSiblingCount)));
                }
                if (statement.isNull(indexOfActiveSiblingIndex)) {
                    chatMessage.setActiveSiblingIndex(null);
                } else {
                    chatMessage.setActiveSiblingIndex(Integer.valueOf((int) statement.getLong(indexOfActiveSiblingIndex)));
                }
                String partsText = statement.isNull(indexOfParts) ? null : statement.getText(indexOfParts);
                chatMessage.setParts(converters.toParts(partsText));
                // Rows are appended in step order, which is the create_time order set by the
                // query.
                arrayList.add(chatMessage);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
