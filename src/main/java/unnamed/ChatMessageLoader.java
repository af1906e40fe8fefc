package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

// Reads the chat messages of a note that belong to the given user or to no user, oldest first.
public final class ChatMessageLoader implements Function1 {
    public final String noteId;
    public final String userId;
    public final ChatDaoImpl chatDao;

    public ChatMessageLoader(String noteId, String userId, ChatDaoImpl chatDao) {
        this.noteId = noteId;
        this.userId = userId;
        this.chatDao = chatDao;
    }

    @Override
    public final Object invoke(Object obj) {
        String todosText;
        SupportDatabase connection = (SupportDatabase) obj;
        SQLiteStatement statement = connection.compileStatement(
            "SELECT * FROM `chat` WHERE `note_id` = ? AND (`uid` = ? OR `uid` = '') ORDER BY create_time ASC");
        try {
            statement.bindText(1, this.noteId);
            statement.bindText(2, this.userId);
            int firstColumnIndex = CursorUtils.getColumnIndex(statement, "");
            int indexOfUid = CursorUtils.getColumnIndex(statement, "uid");
            int indexOfVersion = CursorUtils.getColumnIndex(statement, "version");
            int indexOfNoteId = CursorUtils.getColumnIndex(statement, "note_id");
            int indexOfPosition = CursorUtils.getColumnIndex(statement, "position");
            int indexOfSessionId = CursorUtils.getColumnIndex(statement, "session_id");
            int indexOfTokens = CursorUtils.getColumnIndex(statement, "tokens");
            int indexOfSender = CursorUtils.getColumnIndex(statement, "sender");
            int indexOfContent = CursorUtils.getColumnIndex(statement, "content");
            int indexOfPrompt = CursorUtils.getColumnIndex(statement, "prompt");
            int indexOfPromptId = CursorUtils.getColumnIndex(statement, "prompt_id");
            int indexOfCard = CursorUtils.getColumnIndex(statement, "card");
            int indexOfCardType = CursorUtils.getColumnIndex(statement, "card_type");
            int indexOfType = CursorUtils.getColumnIndex(statement, "type");
            int indexOfSource = CursorUtils.getColumnIndex(statement, "source");
            int indexOfState = CursorUtils.getColumnIndex(statement, "state");
            int indexOfFileName = CursorUtils.getColumnIndex(statement, "file_name");
            int indexOfFilePath = CursorUtils.getColumnIndex(statement, "file_path");
            int indexOfFileSize = CursorUtils.getColumnIndex(statement, "file_size");
            int indexOfDuration = CursorUtils.getColumnIndex(statement, "duration");
            int indexOfFileHash = CursorUtils.getColumnIndex(statement, "file_hash");
            int indexOfFileVersion = CursorUtils.getColumnIndex(statement, "file_version");
            int indexOfTodos = CursorUtils.getColumnIndex(statement, "todos");
            int indexOfTodoNotification = CursorUtils.getColumnIndex(statement, "todo_notification");
            int indexOfReasoning = CursorUtils.getColumnIndex(statement, "reasoning");
            int indexOfReasoningContent = CursorUtils.getColumnIndex(statement, "reasoning_content");
            int indexOfPreSessionId = CursorUtils.getColumnIndex(statement, "pre_session_id");
            int indexOfPreState = CursorUtils.getColumnIndex(statement, "pre_state");
            int indexOfCreateTime = CursorUtils.getColumnIndex(statement, "create_time");
            int indexOfUpdateTime = CursorUtils.getColumnIndex(statement, "update_time");
            int indexOfAttachment = CursorUtils.getColumnIndex(statement, "attachment");
            int indexOfPublishUrl = CursorUtils.getColumnIndex(statement, "publish_url");
            int indexOfMetadata = CursorUtils.getColumnIndex(statement, "metadata");
            int indexOfToolDisplays = CursorUtils.getColumnIndex(statement, "tool_displays");
            int indexOfAgentAttachments = CursorUtils.getColumnIndex(statement, "agent_attachments");
            int indexOfAgentCitations = CursorUtils.getColumnIndex(statement, "agent_citations");
            int indexOfFeedback = CursorUtils.getColumnIndex(statement, "feedback");
            int indexOfRunId = CursorUtils.getColumnIndex(statement, "run_id");
            int indexOfParentMessageId = CursorUtils.getColumnIndex(statement, "parent_message_id");
            int indexOfSiblingCount = CursorUtils.getColumnIndex(statement, "sibling_count");
            int indexOfActiveSiblingIndex = CursorUtils.getColumnIndex(statement, "active_sibling_index");
            int indexOfParts = CursorUtils.getColumnIndex(statement, "parts");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                ChatMessage chatMessage = new ChatMessage(null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 2047);
                chatMessage.setId(statement.getText(firstColumnIndex));
                chatMessage.setUid(statement.getText(indexOfUid));
                chatMessage.setVersion((int) statement.getLong(indexOfVersion));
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
                    chatMessage.setFileSize(statement.getLong(indexOfFileSize));
                }
                if (statement.isNull(indexOfDuration)) {
                    chatMessage.setDuration(null);
                } else {
                    chatMessage.setDuration(statement.getDouble(indexOfDuration));
                }
                if (statement.isNull(indexOfFileHash)) {
                    chatMessage.setFileHashValue(null);
                } else {
                    chatMessage.setFileHashValue(statement.getText(indexOfFileHash));
                }
                chatMessage.fileVersion = (int) statement.getLong(indexOfFileVersion);
                if (statement.isNull(indexOfTodos)) {
                    todosText = null;
                } else {
                    todosText = statement.getText(indexOfTodos);
                }
                if (todosText == null) {
                    chatMessage.setTodos(null);
                } else {
                    chatMessage.setTodos(this.chatDao.converters.toTodos(todosText));
                }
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
                Long createTime = statement.isNull(indexOfCreateTime) ? null : Long.valueOf(statement.getLong(indexOfCreateTime));
                Converters converters = this.chatDao.converters;
                chatMessage.setCreateTime(Converters.fromTimestamp(createTime));
                Long updateTime = statement.isNull(indexOfUpdateTime) ? null : Long.valueOf(statement.getLong(indexOfUpdateTime));
                chatMessage.setUpdateTime(Converters.fromTimestamp(updateTime));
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
                    chatMessage.setSiblingCount(Integer.valueOf((int) statement.getLong(indexOfSiblingCount)));
                }
                if (statement.isNull(indexOfActiveSiblingIndex)) {
                    chatMessage.setActiveSiblingIndex(null);
                } else {
                    chatMessage.setActiveSiblingIndex(Integer.valueOf((int) statement.getLong(indexOfActiveSiblingIndex)));
                }
                String partsText = statement.isNull(indexOfParts) ? null : statement.getText(indexOfParts);
                chatMessage.setParts(converters.toParts(partsText));
                arrayList.add(chatMessage);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
