package unnamed;

import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class NoteLikeLoader implements Function1 {
   public final String noteId;
   public final ListConverter source;

   public NoteLikeLoader(String noteId, ListConverter source) {
      this.noteId = noteId;
      this.source = source;
   }

   @Override
   public final Object invoke(Object arg) {
      SQLiteConnection connection = (SQLiteConnection)arg;
      // The id is bound as parameter 1 rather than joined into the SQL text, so any characters in
      // noteId are passed as data.
      SQLiteStatement statement = connection.prepare("SELECT * FROM `like` WHERE `note_id` = ?");

      try {
         statement.bindText(1, this.noteId);
         // Each lookup throws if the column is absent, so a result missing any of these 25 names
         // fails before any row is read.
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
         int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
         int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
         int chatIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chat_id");
         int sessionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
         int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
         int senderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender");
         int cardIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card");
         int cardTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "card_type");
         int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
         int promptIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt");
         int promptIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prompt_id");
         int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
         int filePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
         int fileSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_size");
         int fileHashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_hash");
         int fileVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_version");
         int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration");
         int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
         int todosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todos");
         int todoNotificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "todo_notification");
         int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
         int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
         int attachmentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachment");
         ArrayList list = new ArrayList();

         while (statement.step()) {
            // A fresh NoteImage per row, so each row's columns are written into their own object.
            NoteImage item = new NoteImage(null, 67108863);
            item.setMessageId(statement.getText(idIndex));
            item.setUserId(statement.getText(uidIndex));
            // version is read as a long and narrowed to int, keeping the low 32 bits; e.g.
            // 4294967297 becomes 1.
            item.setVersion((int)statement.getLong(versionIndex));
            // Nullable columns are tested with isNull and stored as null instead of being read
            // with getText.
            if (statement.isNull(noteIdIndex)) {
               item.setNoteId(null);
            } else {
               item.setNoteId(statement.getText(noteIdIndex));
            }

            // These columns are read with no isNull check, so they are treated as non-null.
            item.setChatId(statement.getText(chatIdIndex));
            item.setSessionId(statement.getText(sessionIdIndex));
            item.setType(statement.getText(typeIndex));
            item.setSender(statement.getText(senderIndex));
            if (statement.isNull(cardIndex)) {
               item.setCard(null);
            } else {
               item.setCard(statement.getText(cardIndex));
            }

            item.setCardType(statement.getText(cardTypeIndex));
            item.setContent(statement.getText(contentIndex));
            if (statement.isNull(promptIndex)) {
               item.setPrompt(null);
            } else {
               item.setPrompt(statement.getText(promptIndex));
            }

            if (statement.isNull(promptIdIndex)) {
               item.setPromptId(null);
            } else {
               item.setPromptId(statement.getText(promptIdIndex));
            }

            if (statement.isNull(fileNameIndex)) {
               item.setFileName(null);
            } else {
               item.setFileName(statement.getText(fileNameIndex));
            }

            if (statement.isNull(filePathIndex)) {
               item.setFilePath(null);
            } else {
               item.setFilePath(statement.getText(filePathIndex));
            }

            if (statement.isNull(fileSizeIndex)) {
               item.setFileSize(null);
            } else {
               // file_size keeps the full long, unlike the int-narrowed columns.
               item.setFileSize(statement.getLong(fileSizeIndex));
            }

            if (statement.isNull(fileHashIndex)) {
               item.setFileHash(null);
            } else {
               item.setFileHash(statement.getText(fileHashIndex));
            }

            // fileVersion is assigned to the field directly rather than through a setter, and like
            // version is narrowed to int.
            item.fileVersion = (int)statement.getLong(fileVersionIndex);
            if (statement.isNull(durationIndex)) {
               item.setDuration(null);
            } else {
               item.setDuration(statement.getDouble(durationIndex));
            }

            if (statement.isNull(stateIndex)) {
               item.setState(null);
            } else {
               item.setState((int)statement.getLong(stateIndex));
            }

            String todos;
            if (statement.isNull(todosIndex)) {
               todos = null;
            } else {
               todos = statement.getText(todosIndex);
            }

            ListConverter source = this.source;
            if (todos == null) {
               item.setTodos(null);
            } else {
               item.setTodos(source.converters.fromJson(todos));
            }

            // Narrowed to int, then any non-zero value means true; e.g. 1 or 2 give true, 0 gives
            // false, and 4294967296 narrows to 0 and gives false.
            item.setTodoNotification((int)statement.getLong(todoNotificationIndex) != 0);
            // A null create_time stays null in the argument to toDate instead of becoming 0.
            Long createTime = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
            item.setCreateTime(DateConverter.toDate(createTime));
            Long updateTime = statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex));
            item.setUpdateTime(DateConverter.toDate(updateTime));
            if (statement.isNull(attachmentIndex)) {
               item.setAttachment(null);
            } else {
               item.setAttachment(statement.getText(attachmentIndex));
            }

            // Rows are appended in the order the statement returns them; the query has no ORDER
            // BY, so that order is not fixed.
            list.add(item);
         }

         // No matching rows gives an empty list, not null.
         return list;
      } finally {
         // Closing in finally releases the statement even when a column lookup or a converter
         // throws.
         statement.close();
      }
   }
}
