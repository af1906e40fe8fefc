package unnamed;

import java.util.ArrayList;

/**
 * Loads every row of the like table whose note_id matches noteId into a list of NoteImage objects.
 */
public final class NoteLikeLoader implements bbh {
   public final String noteId;
   public final ListConverter source;

   public NoteLikeLoader(String noteId, ListConverter source) {
      this.noteId = noteId;
      this.source = source;
   }

   @Override
   public final Object invoke(Object arg) {
      yxr connection = (yxr)arg;
      // The statement is always closed in the finally block, even if a read or a conversion
      // throws.
      lyr statement = connection.k0("SELECT * FROM `like` WHERE `note_id` = ?");

      try {
         // Binds noteId to the first placeholder; parameter indices start at 1.
         statement.x1(1, this.noteId);
         // Column indices are looked up by name once, before the loop, so the column order in the
         // table does not matter.
         int idIndex = myr.d(statement, "id");
         int uidIndex = myr.d(statement, "uid");
         int versionIndex = myr.d(statement, "version");
         int noteIdIndex = myr.d(statement, "note_id");
         int chatIdIndex = myr.d(statement, "chat_id");
         int sessionIdIndex = myr.d(statement, "session_id");
         int typeIndex = myr.d(statement, "type");
         int senderIndex = myr.d(statement, "sender");
         int cardIndex = myr.d(statement, "card");
         int cardTypeIndex = myr.d(statement, "card_type");
         int contentIndex = myr.d(statement, "content");
         int promptIndex = myr.d(statement, "prompt");
         int promptIdIndex = myr.d(statement, "prompt_id");
         int fileNameIndex = myr.d(statement, "file_name");
         int filePathIndex = myr.d(statement, "file_path");
         int fileSizeIndex = myr.d(statement, "file_size");
         int fileHashIndex = myr.d(statement, "file_hash");
         int fileVersionIndex = myr.d(statement, "file_version");
         int durationIndex = myr.d(statement, "duration");
         int stateIndex = myr.d(statement, "state");
         int todosIndex = myr.d(statement, "todos");
         int todoNotificationIndex = myr.d(statement, "todo_notification");
         int createTimeIndex = myr.d(statement, "create_time");
         int updateTimeIndex = myr.d(statement, "update_time");
         int attachmentIndex = myr.d(statement, "attachment");
         // No matching rows give an empty list, never null.
         ArrayList list = new ArrayList();

         while (statement.i0()) {
            // Each row gets a new NoteImage, and every field below is set from that row.
            NoteImage item = new NoteImage(null, 67108863);
            item.setMessageId(statement.getText(idIndex));
            item.setUserId(statement.getText(uidIndex));
            // Integer columns are read as long and narrowed to int; values outside the int range
            // wrap around.
            item.setVersion((int)statement.getLong(versionIndex));
            // Nullable columns are checked with isNull first; the others are read directly.
            if (statement.isNull(noteIdIndex)) {
               item.setNoteId(null);
            } else {
               item.setNoteId(statement.getText(noteIdIndex));
            }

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
               item.setFileSize(statement.getLong(fileSizeIndex));
            }

            if (statement.isNull(fileHashIndex)) {
               item.setFileHash(null);
            } else {
               item.setFileHash(statement.getText(fileHashIndex));
            }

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

            // The flag is stored as an integer, and any nonzero value means true.
            item.setTodoNotification((int)statement.getLong(todoNotificationIndex) != 0);
            // A null timestamp stays null when passed to DateConverter.toDate.
            Long createTime = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
            item.setCreateTime(DateConverter.toDate(createTime));
            Long updateTime = statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex));
            item.setUpdateTime(DateConverter.toDate(updateTime));
            if (statement.isNull(attachmentIndex)) {
               item.setAttachment(null);
            } else {
               item.setAttachment(statement.getText(attachmentIndex));
            }

            list.add(item);
         }

         // Rows keep the order in which the query returns them.
         return list;
      } finally {
         statement.close();
      }
   }
}
