package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

/**
 * Runs query and maps each result row to a ChatMessage. Each element of params must be a String.
 */
public final class MessageCursorMapper implements Function1 {
    public final String query;
    public final List params;
    public final ChatDaoImpl converters;

    public MessageCursorMapper(String query, List params, ChatDaoImpl converters) {
        this.query = query;
        this.params = params;
        this.converters = converters;
    }

    @Override
    public Object invoke(Object o) {
        try {
            SupportDatabase db = (SupportDatabase) o;
            SQLiteStatement _stmt = db.compileStatement(query);
            try {
                Iterator iterator = params.iterator();
                // Statement parameters are 1-based and are bound in the order params iterates.
                int _argIndex = 1;
                while (iterator.hasNext()) {
                    _stmt.bindText(_argIndex, (String) iterator.next());
                    _argIndex++;
                }
                // Column positions are looked up once by name, before the first step, and reused
                // for every row.
                int _columnIndexOfId = CursorUtils.columnIndexOf(_stmt, "id");
                int _columnIndexOfUid = CursorUtils.columnIndexOf(_stmt, "uid");
                int _columnIndexOfVersion = CursorUtils.columnIndexOf(_stmt, "version");
                int _columnIndexOfNoteId = CursorUtils.columnIndexOf(_stmt, "note_id");
                int _columnIndexOfPosition = CursorUtils.columnIndexOf(_stmt, "position");
                int _columnIndexOfSessionId = CursorUtils.columnIndexOf(_stmt, "session_id");
                int _columnIndexOfTokens = CursorUtils.columnIndexOf(_stmt, "tokens");
                int _columnIndexOfSender = CursorUtils.columnIndexOf(_stmt, "sender");
                int _columnIndexOfContent = CursorUtils.columnIndexOf(_stmt, "content");
                int _columnIndexOfPrompt = CursorUtils.columnIndexOf(_stmt, "prompt");
                int _columnIndexOfPromptId = CursorUtils.columnIndexOf(_stmt, "prompt_id");
                int _columnIndexOfCard = CursorUtils.columnIndexOf(_stmt, "card");
                int _columnIndexOfCardType = CursorUtils.columnIndexOf(_stmt, "card_type");
                int _columnIndexOfType = CursorUtils.columnIndexOf(_stmt, "type");
                int _columnIndexOfSource = CursorUtils.columnIndexOf(_stmt, "source");
                int _columnIndexOfState = CursorUtils.columnIndexOf(_stmt, "state");
                int _columnIndexOfFileName = CursorUtils.columnIndexOf(_stmt, "file_name");
                int _columnIndexOfFilePath = CursorUtils.columnIndexOf(_stmt, "file_path");
                int _columnIndexOfFileSize = CursorUtils.columnIndexOf(_stmt, "file_size");
                int _columnIndexOfDuration = CursorUtils.columnIndexOf(_stmt, "duration");
                int _columnIndexOfFileHash = CursorUtils.columnIndexOf(_stmt, "file_hash");
                int _columnIndexOfFileVersion = CursorUtils.columnIndexOf(_stmt, "file_version");
                int _columnIndexOfTodos = CursorUtils.columnIndexOf(_stmt, "todos");
                int _columnIndexOfTodoNotification = CursorUtils.columnIndexOf(_stmt, "todo_notification");
                int _columnIndexOfReasoning = CursorUtils.columnIndexOf(_stmt, "reasoning");
                int _columnIndexOfReasoningContent = CursorUtils.columnIndexOf(_stmt, "reasoning_content");
                int _columnIndexOfPreSessionId = CursorUtils.columnIndexOf(_stmt, "pre_session_id");
                int _columnIndexOfPreState = CursorUtils.columnIndexOf(_stmt, "pre_state");
                int _columnIndexOfCreateTime = CursorUtils.columnIndexOf(_stmt, "create_time");
                int _columnIndexOfUpdateTime = CursorUtils.columnIndexOf(_stmt, "update_time");
                int _columnIndexOfAttachment = CursorUtils.columnIndexOf(_stmt, "attachment");
                int _columnIndexOfPublishUrl = CursorUtils.columnIndexOf(_stmt, "publish_url");
                int _columnIndexOfMetadata = CursorUtils.columnIndexOf(_stmt, "metadata");
                int _columnIndexOfToolDisplays = CursorUtils.columnIndexOf(_stmt, "tool_displays");
                int _columnIndexOfAgentAttachments = CursorUtils.columnIndexOf(_stmt, "agent_attachments");
                int _columnIndexOfAgentCitations = CursorUtils.columnIndexOf(_stmt, "agent_citations");
                int _columnIndexOfFeedback = CursorUtils.columnIndexOf(_stmt, "feedback");
                int _columnIndexOfRunId = CursorUtils.columnIndexOf(_stmt, "run_id");
                int _columnIndexOfParentMessageId = CursorUtils.columnIndexOf(_stmt, "parent_message_id");
                int _columnIndexOfSiblingCount = CursorUtils.columnIndexOf(_stmt, "sibling_count");
                int _columnIndexOfActiveSiblingIndex = CursorUtils.columnIndexOf(_stmt, "active_sibling_index");
                int _columnIndexOfParts = CursorUtils.columnIndexOf(_stmt, "parts");
                // An empty result set yields an empty list, never null.
                ArrayList _result = new ArrayList();
                while (_stmt.step()) {
                    // These constructor arguments are only a starting point. The setters below
                    // overwrite the fields from the row.
                    ChatMessage _item = new ChatMessage(null, null, null, 0,
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null,
                            -1, 2047);
                    // Columns read without an isNull check are taken as they come. Nullable ones
                    // turn SQL NULL into null.
                    _item.setId(_stmt.getText(_columnIndexOfId));
                    _item.setUid(_stmt.getText(_columnIndexOfUid));
                    // Integer columns are read as long and narrowed with (int). A stored value
                    // outside the int range wraps, for example 2147483648 becomes -2147483648.
                    _item.setVersion((int) _stmt.getLong(_columnIndexOfVersion));
                    _item.setNoteId(_stmt.isNull(_columnIndexOfNoteId) ? null : _stmt.getText(_columnIndexOfNoteId));
                    _item.setPosition((int) _stmt.getLong(_columnIndexOfPosition));
                    _item.setSessionId(_stmt.getText(_columnIndexOfSessionId));
                    _item.setTokens((int) _stmt.getLong(_columnIndexOfTokens));
                    _item.setSender(_stmt.getText(_columnIndexOfSender));
                    _item.setContent(_stmt.getText(_columnIndexOfContent));
                    _item.setPrompt(_stmt.isNull(_columnIndexOfPrompt) ? null : _stmt.getText(_columnIndexOfPrompt));
                    _item.setPromptId(_stmt.isNull(_columnIndexOfPromptId) ? null : _stmt.getText(_columnIndexOfPromptId));
                    _item.setCard(_stmt.isNull(_columnIndexOfCard) ? null : _stmt.getText(_columnIndexOfCard));
                    _item.setCardType(_stmt.getText(_columnIndexOfCardType));
                    _item.setType(_stmt.getText(_columnIndexOfType));
                    _item.setSource(_stmt.isNull(_columnIndexOfSource) ? null : _stmt.getText(_columnIndexOfSource));
                    _item.setState(_stmt.isNull(_columnIndexOfState) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfState)));
                    _item.setFileName(_stmt.isNull(_columnIndexOfFileName) ? null : _stmt.getText(_columnIndexOfFileName));
                    _item.setFilePath(_stmt.isNull(_columnIndexOfFilePath) ? null : _stmt.getText(_columnIndexOfFilePath));
                    _item.setFileSize(_stmt.isNull(_columnIndexOfFileSize) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfFileSize)));
                    _item.setDuration(_stmt.isNull(_columnIndexOfDuration) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfDuration)));
                    _item.setFileHashValue(_stmt.isNull(_columnIndexOfFileHash) ? null : _stmt.getText(_columnIndexOfFileHash));
                    // fileVersion is written directly to the field rather than through a setter.
                    _item.fileVersion = (int) _stmt.getLong(_columnIndexOfFileVersion);
                    String _tmpTodos = _stmt.isNull(_columnIndexOfTodos) ? null : _stmt.getText(_columnIndexOfTodos);
                    ChatDaoImpl dao = this.converters;
                    if (_tmpTodos == null) {
                        _item.setTodos(null);
                    } else {
                        _item.setTodos(dao.converters.stringToTodos(_tmpTodos));
                    }
                    // Any nonzero stored value becomes true, and 0 becomes false.
                    _item.setTodoNotification((int) _stmt.getLong(_columnIndexOfTodoNotification) != 0);
                    _item.setReasoning(_stmt.isNull(_columnIndexOfReasoning) ? null : _stmt.getText(_columnIndexOfReasoning));
                    _item.setReasoningContent(_stmt.isNull(_columnIndexOfReasoningContent) ? null : _stmt.getText(_columnIndexOfReasoningContent));
                    _item.setPreSessionId(_stmt.isNull(_columnIndexOfPreSessionId) ? null : _stmt.getText(_columnIndexOfPreSessionId));
                    _item.setPreState(_stmt.isNull(_columnIndexOfPreState) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfPreState)));
                    Long _tmpCreateTime = _stmt.isNull(_columnIndexOfCreateTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfCreateTime));
                    Converters typeConverters = dao.converters;
                    // The possibly null Long is passed to fromTimestamp as is. The same holds for
                    // update_time.
                    _item.setCreateTime(Converters.fromTimestamp(_tmpCreateTime));
                    _item.setUpdateTime(Converters.fromTimestamp(_stmt.isNull(_columnIndexOfUpdateTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfUpdateTime))));
                    _item.setAttachment(_stmt.isNull(_columnIndexOfAttachment) ? null : _stmt.getText(_columnIndexOfAttachment));
                    _item.setPublishUrl(_stmt.isNull(_columnIndexOfPublishUrl) ? null : _stmt.getText(_columnIndexOfPublishUrl));
                    _item.setMetadata(_stmt.isNull(_columnIndexOfMetadata) ? null : _stmt.getText(_columnIndexOfMetadata));
                    _item.setToolDisplays(_stmt.isNull(_columnIndexOfToolDisplays) ? null : _stmt.getText(_columnIndexOfToolDisplays));
                    _item.setAgentAttachments(_stmt.isNull(_columnIndexOfAgentAttachments) ? null : _stmt.getText(_columnIndexOfAgentAttachments));
                    _item.setAgentCitations(_stmt.isNull(_columnIndexOfAgentCitations) ? null : _stmt.getText(_columnIndexOfAgentCitations));
                    _item.setFeedback(_stmt.isNull(_columnIndexOfFeedback) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfFeedback)));
                    _item.setRunId(_stmt.isNull(_columnIndexOfRunId) ? null : _stmt.getText(_columnIndexOfRunId));
                    _item.setParentMessageId(_stmt.isNull(_columnIndexOfParentMessageId) ? null : _stmt.getText(_columnIndexOfParentMessageId));
                    _item.setSiblingCount(_stmt.isNull(_columnIndexOfSiblingCount) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfSiblingCount)));
                    _item.setActiveSiblingIndex(_stmt.isNull(_columnIndexOfActiveSiblingIndex) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfActiveSiblingIndex)));
                    _item.setParts(typeConverters.stringToParts(_stmt.isNull(_columnIndexOfParts) ? null : _stmt.getText(_columnIndexOfParts)));
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Runs on every path, so the statement is closed even when a getter or converter
                // throws.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, also checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
