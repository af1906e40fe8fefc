package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class MessageCursorMapper3 implements Function1 {
    public final List args;
    public final String query;
    public final ChatDaoImpl converters;

    public MessageCursorMapper3(String query, List args, ChatDaoImpl converters) {
        this.query = query;
        this.args = args;
        this.converters = converters;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object receiver) {
        List list = this.args;
        SQLiteConnection connection = (SQLiteConnection) receiver;
        // Throws NullPointerException at once if no connection was passed in.
        connection.getClass();
        SQLiteStatement statement = connection.prepare(this.query);
        // Everything after prepare sits in the try so that a failed bind, a missing column or a
        // bad row still reaches close in finally.
        try {
            Iterator it = list.iterator();
            // SQLite parameters are numbered from 1, so with args ["a", "b"] the loop binds "a" to
            // ?1 and "b" to ?2.
            int i = 1;
            while (it.hasNext()) {
                // Each argument is cast to String; a non-String element fails here with
                // ClassCastException.
                statement.bindText(i, (String) it.next());
                i++;
            }
            // Column indexes are resolved by name once, before stepping, so the result may order
            // its columns freely; any of these names absent from the result throws here and no
            // rows are read.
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
            // Stays empty when the query matches no rows, so callers get an empty list rather than
            // null.
            ArrayList arrayList = new ArrayList();
            // step advances to the next row and returns false after the last one, ending the loop.
            while (statement.step()) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setId(statement.getText(idIndex));
                chatMessage.setUid(statement.getText(uidIndex));
                // Integer columns are read as long and narrowed to int, which keeps only the low
                // 32 bits: a stored 4294967297 becomes 1.
                chatMessage.setVersion((int) statement.getLong(versionIndex));
                // Nullable text columns follow one pattern: isNull first, then either null or the
                // text, so a SQL NULL never reaches getText.
                if (statement.isNull(noteIdIndex)) {
                    chatMessage.setNoteId(null);
                } else {
                    chatMessage.setNoteId(statement.getText(noteIdIndex));
                }
                chatMessage.setPosition((int) statement.getLong(positionIndex));
                // Session id, sender, content, card type and type are read directly with getText,
                // with no isNull check.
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
                    // Nullable integer columns store null, not 0, for SQL NULL, so a missing state
                    // stays distinguishable from state 0.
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
                    // File size keeps the full long value boxed, unlike the int columns, so sizes
                    // above 2147483647 survive.
                    chatMessage.setFileSize(Long.valueOf(statement.getLong(fileSizeIndex)));
                }
                if (statement.isNull(durationIndex)) {
                    chatMessage.setDuration(null);
                } else {
                    // Duration is read as a double and boxed, so a NULL duration stays null rather
                    // than 0.0.
                    chatMessage.setDuration(Double.valueOf(statement.getDouble(durationIndex)));
                }
                if (statement.isNull(fileHashIndex)) {
                    chatMessage.setHash(null);
                } else {
                    // Stored through setHash; the column name and the setter name differ.
                    chatMessage.setHash(statement.getText(fileHashIndex));
                }
                chatMessage.setFileVersion((int) statement.getLong(fileVersionIndex));
                String text = statement.isNull(todosIndex) ? null : statement.getText(todosIndex);
                ChatDaoImpl converters = this.converters;
                if (text == null) {
                    chatMessage.setTodos(null);
                } else {
                    chatMessage.setTodos(converters.converters.decodeTags(text));
                }
                // Any non-zero value counts as true: 1 or 5 gives true, 0 gives false.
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
                // Both timestamps are read as a boxed long or null and passed to
                // Converters.toDate, which receives null for a NULL column.
                Long createTime = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
                Converters converters2 = converters.converters;
                // Throws NullPointerException here if the DAO has no converters object, before
                // either timestamp is converted.
                converters2.getClass();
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
                    // Feedback is a nullable int column; NULL leaves it null rather than 0.
                    chatMessage.setFeedback((int) statement.getLong(feedbackIndex));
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
                    // Sibling count and active index are boxed Integers so NULL stays null;
                    // present values are narrowed from long the same way as the other int columns.
                    chatMessage.setSiblingCount(Integer.valueOf((int) statement.getLong(siblingCountIndex)));
                }
                if (statement.isNull(activeSiblingIndexIndex)) {
                    chatMessage.setActiveSiblingIndex(null);
                } else {
                    chatMessage.setActiveSiblingIndex(Integer.valueOf((int) statement.getLong(activeSiblingIndexIndex)));
                }
                chatMessage.setParts(converters2.toParts(statement.isNull(partsIndex) ? null : statement.getText(partsIndex)));
                arrayList.add(chatMessage);
            }
            // Rows appear in the order step produced them, which is the order the query defines.
            return arrayList;
        } finally {
            // Closing in finally releases the statement on both the normal return and any
            // exception thrown above.
            statement.close();
        }
    }
}
