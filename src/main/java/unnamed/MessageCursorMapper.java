/*
 * Runs one query on a SQLite connection and maps every result row to a ChatMessage. invoke
 * prepares the statement, binds the parameter list as text and looks up each expected column index
 * by name. It then steps through the rows, copying each column into a new ChatMessage with null
 * checks and the DAO's converters. Once prepared, the statement is closed before the list is
 * returned or an error leaves. Any throwable, checked or not, reaches the caller as it was thrown.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class MessageCursorMapper implements Function1 {
    /**
     * SQL run as given; its result must include every column that invoke looks up.
     */
    public final String query;
    /**
     * Bound in order as text, so each element must be a String.
     */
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
            SQLiteConnection db = (SQLiteConnection) o;
            // prepare sits outside the inner try, so a failure here leaves nothing to close and
            // goes straight to the outer catch.
            SQLiteStatement _stmt = db.prepare(query);
            try {
                Iterator iterator = params.iterator();
                // SQLite parameters are numbered from 1, so params a and b bind ?1 to a and ?2 to
                // b.
                int _argIndex = 1;
                while (iterator.hasNext()) {
                    _stmt.bindText(_argIndex, (String) iterator.next());
                    _argIndex++;
                }
                // Each index is resolved once before the row loop; getColumnIndexOrThrow throws
                // when the result lacks the named column, and the finally below still closes the
                // statement.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
                int _columnIndexOfNoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note_id");
                int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
                int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_id");
                int _columnIndexOfTokens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokens");
                int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
                int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                int _columnIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompt");
                int _columnIndexOfPromptId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompt_id");
                int _columnIndexOfCard = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card");
                int _columnIndexOfCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "card_type");
                int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
                int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
                int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
                int _columnIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_path");
                int _columnIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_size");
                int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
                int _columnIndexOfFileHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_hash");
                int _columnIndexOfFileVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_version");
                int _columnIndexOfTodos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "todos");
                int _columnIndexOfTodoNotification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "todo_notification");
                int _columnIndexOfReasoning = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reasoning");
                int _columnIndexOfReasoningContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reasoning_content");
                int _columnIndexOfPreSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pre_session_id");
                int _columnIndexOfPreState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pre_state");
                int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
                int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
                int _columnIndexOfAttachment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachment");
                int _columnIndexOfPublishUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publish_url");
                int _columnIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "metadata");
                int _columnIndexOfToolDisplays = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tool_displays");
                int _columnIndexOfAgentAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agent_attachments");
                int _columnIndexOfAgentCitations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agent_citations");
                int _columnIndexOfFeedback = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "feedback");
                int _columnIndexOfRunId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_id");
                int _columnIndexOfParentMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent_message_id");
                int _columnIndexOfSiblingCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sibling_count");
                int _columnIndexOfActiveSiblingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "active_sibling_index");
                int _columnIndexOfParts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parts");
                // Rows are collected in the order step returns them.
                ArrayList _result = new ArrayList();
                // step returns true for each row and false at the end, so an empty result yields
                // an empty list.
                while (_stmt.step()) {
                    ChatMessage _item = new ChatMessage();
                    // Columns read without an isNull check, such as id and uid, are taken as
                    // non-null values.
                    _item.setId(_stmt.getText(_columnIndexOfId));
                    _item.setUid(_stmt.getText(_columnIndexOfUid));
                    // Integer columns are read as long and narrowed with a cast, so out-of-range
                    // values wrap; 4294967297 becomes 1.
                    _item.setVersion((int) _stmt.getLong(_columnIndexOfVersion));
                    // Nullable columns check isNull first, so a SQL NULL becomes a Java null
                    // instead of a read value.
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
                    // Nullable integer columns are boxed as Integer so null survives; the same
                    // pattern gives a Long for file_size and a Double for duration.
                    _item.setState(_stmt.isNull(_columnIndexOfState) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfState)));
                    _item.setFileName(_stmt.isNull(_columnIndexOfFileName) ? null : _stmt.getText(_columnIndexOfFileName));
                    _item.setFilePath(_stmt.isNull(_columnIndexOfFilePath) ? null : _stmt.getText(_columnIndexOfFilePath));
                    _item.setFileSize(_stmt.isNull(_columnIndexOfFileSize) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfFileSize)));
                    _item.setDuration(_stmt.isNull(_columnIndexOfDuration) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfDuration)));
                    // The file_hash column is stored through setHash.
                    _item.setHash(_stmt.isNull(_columnIndexOfFileHash) ? null : _stmt.getText(_columnIndexOfFileHash));
                    _item.setFileVersion((int) _stmt.getLong(_columnIndexOfFileVersion));
                    String _tmpTodos = _stmt.isNull(_columnIndexOfTodos) ? null : _stmt.getText(_columnIndexOfTodos);
                    ChatDaoImpl dao = this.converters;
                    if (_tmpTodos == null) {
                        _item.setTodos(null);
                    } else {
                        _item.setTodos(dao.converters.decodeTags(_tmpTodos));
                    }
                    _item.setTodoNotification((int) _stmt.getLong(_columnIndexOfTodoNotification) != 0);
                    _item.setReasoning(_stmt.isNull(_columnIndexOfReasoning) ? null : _stmt.getText(_columnIndexOfReasoning));
                    _item.setReasoningContent(_stmt.isNull(_columnIndexOfReasoningContent) ? null : _stmt.getText(_columnIndexOfReasoningContent));
                    _item.setPreSessionId(_stmt.isNull(_columnIndexOfPreSessionId) ? null : _stmt.getText(_columnIndexOfPreSessionId));
                    _item.setPreState(_stmt.isNull(_columnIndexOfPreState) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfPreState)));
                    // Both timestamps are read as a nullable Long and passed, null included, to
                    // the static Converters.toDate.
                    Long _tmpCreateTime = _stmt.isNull(_columnIndexOfCreateTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfCreateTime));
                    // The same converters object is kept as typeConverters for the parts column at
                    // the end of the row.
                    Converters typeConverters = dao.converters;
                    _item.setCreateTime(Converters.toDate(_tmpCreateTime));
                    _item.setUpdateTime(Converters.toDate(_stmt.isNull(_columnIndexOfUpdateTime) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfUpdateTime))));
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
                    // parts is passed to toParts as text or null; how null is mapped is left to
                    // toParts.
                    _item.setParts(typeConverters.toParts(_stmt.isNull(_columnIndexOfParts) ? null : _stmt.getText(_columnIndexOfParts)));
                    _result.add(_item);
                }
                // The finally block closes the statement before this list reaches the caller.
                return _result;
            } finally {
                // Runs on success and on every failure after prepare, including a missing column
                // or a failing setter.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the method end without a value
            // under Java's flow rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, also checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure removes the cast to T, so no ClassCastException occurs, and a checked
        // exception escapes an invoke that declares none.
        throw (T) thrown;
    }
}
