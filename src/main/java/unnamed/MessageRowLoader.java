package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class MessageRowLoader implements Function1 {
  public final String query;
  /**
   * Strings bound in order to placeholders 1 to n. Each element is cast to String, so any other
   * element type throws ClassCastException.
   */
  public final List params;
  /**
   * Zero-based slot of the extra argument, bound at index + 1. Example: with three params and
   * index 3, the list fills placeholders 1 to 3 and the value goes to placeholder 4.
   */
  public final int index;
  public final String value;
  public final ChatDaoImpl converters;

  public MessageRowLoader(String query, List params, int index,
      String value,
      ChatDaoImpl converters) {
    this.query = query;
    this.params = params;
    this.index = index;
    this.value = value;
    this.converters = converters;
  }

  @Override
  public final Object invoke(Object it) {
    // The argument must be a SQLiteConnection. A fresh statement is compiled on each call and
    // closed before returning.
    SQLiteConnection db = (SQLiteConnection) it;
    SQLiteStatement statement = db.prepare(this.query);
    try {
      // SQLite placeholders start at 1. The counter advances in the for update, after each bind.
      int index = 1;
      for (Iterator iterator = this.params.iterator(); iterator.hasNext(); ++index) {
        String arg = (String) iterator.next();
        statement.bindText(index, arg);
      }

      // The extra value is placed by its own index, not after the list, so index must match where
      // the query's extra placeholder sits.
      statement.bindText(this.index + 1, this.value);
      // Each column is looked up by name once, before any row is read. getColumnIndexOrThrow fails
      // if the result lacks that column, so the query must select every column named here.
      int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
      int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
      int _cursorIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
      int _cursorIndexOfNoteId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
      int _cursorIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
      int _cursorIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
      int _cursorIndexOfTokens = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tokens");
      int _cursorIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
      int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
      int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt");
      int _cursorIndexOfPromptId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt_id");
      int _cursorIndexOfCard = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card");
      int _cursorIndexOfCardType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_type");
      int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
      int _cursorIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
      int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
      int _cursorIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
      int _cursorIndexOfFilePath = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
      int _cursorIndexOfFileSize = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_size");
      int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
      int _cursorIndexOfFileHash = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_hash");
      int _cursorIndexOfFileVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_version");
      int _cursorIndexOfTodos = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todos");
      int _cursorIndexOfTodoNotification = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
          "todo_notification");
      int _cursorIndexOfReasoning = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reasoning");
      int _cursorIndexOfReasoningContent = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
          "reasoning_content");
      int _cursorIndexOfPreSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_session_id");
      int _cursorIndexOfPreState = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pre_state");
      int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
      int _cursorIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
      int _cursorIndexOfAttachment = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachment");
      int _cursorIndexOfPublishUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "publish_url");
      int _cursorIndexOfMetadata = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
      int _cursorIndexOfToolDisplays = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tool_displays");
      int _cursorIndexOfAgentAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
          "agent_attachments");
      int _cursorIndexOfAgentCitations = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "agent_citations");
      int _cursorIndexOfFeedback = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "feedback");
      int _cursorIndexOfRunId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_id");
      int _cursorIndexOfParentMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
          "parent_message_id");
      int _cursorIndexOfSiblingCount = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sibling_count");
      int _cursorIndexOfActiveSiblingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
          "active_sibling_index");
      int _cursorIndexOfParts = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parts");
      // Stays empty, not null, when the query returns no rows.
      List _result = new ArrayList();

      // This outer loop runs only once: the inner loop consumes every row, and the return follows
      // right after it.
      while (true) {
        // step() moves to the next row and returns false once the rows run out.
        while (statement.step()) {
          ChatMessage _item = new ChatMessage();
          // id, uid, session_id, sender, content, card_type and type are read with no isNull
          // check, unlike the optional columns below.
          _item.setId(statement.getText(_cursorIndexOfId));
          _item.setUid(statement.getText(_cursorIndexOfUid));
          // Integer columns are read as long and narrowed with an int cast, which keeps only the
          // low 32 bits of values outside the int range.
          _item.setVersion((int) statement.getLong(_cursorIndexOfVersion));
          // One variable is reused for every optional string column. Each branch assigns it just
          // before its setter, so no value carries over from one column to the next.
          String text;
          if (statement.isNull(_cursorIndexOfNoteId)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfNoteId);
          }

          _item.setNoteId(text);
          _item.setPosition((int) statement.getLong(_cursorIndexOfPosition));
          _item.setSessionId(statement.getText(_cursorIndexOfSessionId));
          _item.setTokens((int) statement.getLong(_cursorIndexOfTokens));
          _item.setSender(statement.getText(_cursorIndexOfSender));
          _item.setContent(statement.getText(_cursorIndexOfContent));
          if (statement.isNull(_cursorIndexOfPrompt)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfPrompt);
          }

          _item.setPrompt(text);
          if (statement.isNull(_cursorIndexOfPromptId)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfPromptId);
          }

          _item.setPromptId(text);
          if (statement.isNull(_cursorIndexOfCard)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfCard);
          }

          _item.setCard(text);
          _item.setCardType(statement.getText(_cursorIndexOfCardType));
          _item.setType(statement.getText(_cursorIndexOfType));
          if (statement.isNull(_cursorIndexOfSource)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfSource);
          }

          _item.setSource(text);
          // Optional integer columns are boxed to Integer so that SQL NULL stays distinct from 0.
          Integer number;
          if (statement.isNull(_cursorIndexOfState)) {
            number = null;
          } else {
            number = (int) statement.getLong(_cursorIndexOfState);
          }

          _item.setState(number);
          if (statement.isNull(_cursorIndexOfFileName)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfFileName);
          }

          _item.setFileName(text);
          if (statement.isNull(_cursorIndexOfFilePath)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfFilePath);
          }

          _item.setFilePath(text);
          // file_size follows the same pattern as a nullable Long, without narrowing.
          Long fileSize;
          if (statement.isNull(_cursorIndexOfFileSize)) {
            fileSize = null;
          } else {
            fileSize = statement.getLong(_cursorIndexOfFileSize);
          }

          _item.setFileSize(fileSize);
          // duration is read as a nullable Double, so a NULL column yields null rather than 0.0.
          Double duration;
          if (statement.isNull(_cursorIndexOfDuration)) {
            duration = null;
          } else {
            duration = statement.getDouble(_cursorIndexOfDuration);
          }

          _item.setDuration(duration);
          if (statement.isNull(_cursorIndexOfFileHash)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfFileHash);
          }

          // The file_hash column is stored through setHash.
          _item.setHash(text);
          _item.setFileVersion((int) statement.getLong(_cursorIndexOfFileVersion));
          text = statement.isNull(_cursorIndexOfTodos) ? null : statement.getText(
              _cursorIndexOfTodos);
          if (text == null) {
            _item.setTodos(null);
          } else {
            _item.setTodos(this.converters.converters.decodeTags(text));
          }

          // The flag is stored as an integer, and any non-zero value becomes true. For example, 2
          // reads as true and 0 as false.
          _item.setTodoNotification((int) statement.getLong(_cursorIndexOfTodoNotification) != 0);
          if (statement.isNull(_cursorIndexOfReasoning)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfReasoning);
          }

          _item.setReasoning(text);
          if (statement.isNull(_cursorIndexOfReasoningContent)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfReasoningContent);
          }

          _item.setReasoningContent(text);
          if (statement.isNull(_cursorIndexOfPreSessionId)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfPreSessionId);
          }

          _item.setPreSessionId(text);
          if (statement.isNull(_cursorIndexOfPreState)) {
            number = null;
          } else {
            number = (int) statement.getLong(_cursorIndexOfPreState);
          }

          _item.setPreState(number);
          // Both timestamps are read as nullable Long values and turned into dates by the static
          // Converters.toDate, which receives null for a NULL column.
          Long time;
          if (statement.isNull(_cursorIndexOfCreateTime)) {
            time = null;
          } else {
            time = statement.getLong(_cursorIndexOfCreateTime);
          }

          // The converters object is fetched once per row and used below for parts; toDate is
          // static, so it isn't called through it.
          Converters chatConverters = this.converters.converters;
          _item.setCreateTime(Converters.toDate(time));
          if (statement.isNull(_cursorIndexOfUpdateTime)) {
            time = null;
          } else {
            time = statement.getLong(_cursorIndexOfUpdateTime);
          }

          _item.setUpdateTime(Converters.toDate(time));
          if (statement.isNull(_cursorIndexOfAttachment)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfAttachment);
          }

          _item.setAttachment(text);
          if (statement.isNull(_cursorIndexOfPublishUrl)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfPublishUrl);
          }

          _item.setPublishUrl(text);
          if (statement.isNull(_cursorIndexOfMetadata)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfMetadata);
          }

          _item.setMetadata(text);
          if (statement.isNull(_cursorIndexOfToolDisplays)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfToolDisplays);
          }

          _item.setToolDisplays(text);
          if (statement.isNull(_cursorIndexOfAgentAttachments)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfAgentAttachments);
          }

          _item.setAgentAttachments(text);
          if (statement.isNull(_cursorIndexOfAgentCitations)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfAgentCitations);
          }

          _item.setAgentCitations(text);
          if (statement.isNull(_cursorIndexOfFeedback)) {
            number = null;
          } else {
            number = (int) statement.getLong(_cursorIndexOfFeedback);
          }

          _item.setFeedback(number);
          if (statement.isNull(_cursorIndexOfRunId)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfRunId);
          }

          _item.setRunId(text);
          if (statement.isNull(_cursorIndexOfParentMessageId)) {
            text = null;
          } else {
            text = statement.getText(_cursorIndexOfParentMessageId);
          }

          _item.setParentMessageId(text);
          if (statement.isNull(_cursorIndexOfSiblingCount)) {
            number = null;
          } else {
            number = (int) statement.getLong(_cursorIndexOfSiblingCount);
          }

          _item.setSiblingCount(number);
          if (statement.isNull(_cursorIndexOfActiveSiblingIndex)) {
            number = null;
          } else {
            number = (int) statement.getLong(_cursorIndexOfActiveSiblingIndex);
          }

          _item.setActiveSiblingIndex(number);
          String parts;
          // parts goes to toParts even when it is null, so that converter decides what a NULL
          // parts column becomes.
          if (statement.isNull(_cursorIndexOfParts)) {
            parts = null;
          } else {
            parts = statement.getText(_cursorIndexOfParts);
          }

          _item.setParts(chatConverters.toParts(parts));
          // Rows are added in the order step returns them, so the list keeps the query's own
          // ordering.
          _result.add(_item);
        }

        return _result;
      }
    } finally {
      // Runs on every exit path, including a failed column lookup or an exception from a
      // converter, so the prepared statement is released each time.
      statement.close();
    }
  }
}
