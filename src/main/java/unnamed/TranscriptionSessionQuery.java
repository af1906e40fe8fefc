/*
 * Loads one transcription record by session id over a SQLite connection. The statement is
 * prepared, bound, read and closed within a single call, and the row's columns are mapped by name
 * into a TranscriptionRecord.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import java.util.Date;
import kotlin.jvm.functions.Function1;

public final class TranscriptionSessionQuery implements Function1 {
   public final String sessionId;
   public final TranscriptionDao_Impl converter;

   public TranscriptionSessionQuery(String sessionId, TranscriptionDao_Impl converter) {
      this.sessionId = sessionId;
      this.converter = converter;
   }

   public final Object invoke(Object connectionArg) {
      String sessionId = this.sessionId;
      SQLiteConnection connection = (SQLiteConnection)connectionArg;
      SQLiteStatement statement = connection.prepare("SELECT * FROM `transcription` WHERE  `session_id` = ?");
      Object result;
      try {
         // The session id binds to parameter index 1, the query's only placeholder.
         statement.bindText(1, sessionId);
         // Column positions are looked up by name, so a missing column throws instead of reading
         // the wrong one.
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
         int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
         int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
         int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
         int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_id");
         int sessionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "session_id");
         int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
         int resultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "result");
         int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
         int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
         int serverAcceptedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_accepted");
         result = null;
         // Only the first matching row is read, so duplicate session ids yield the first row in
         // query order; with no match the result stays null.
         if (statement.step()) {
            String id = statement.getText(idIndex);
            String uid = statement.getText(uidIndex);
            // Version and status are stored as 64-bit integers and narrowed to int.
            int version = (int)statement.getLong(versionIndex);
            String noteId = statement.getText(noteIdIndex);
            String source = statement.getText(sourceIndex);
            String sourceId = statement.getText(sourceIdIndex);
            String rowSessionId = statement.getText(sessionIdIndex);
            int status = (int)statement.getLong(statusIndex);
            String text = statement.getText(resultIndex);
            // A NULL time column becomes a null Long before conversion to Date.
            Long createTimeValue = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
            Date createTime = Converters.toDate(createTimeValue);
            Long updateTimeValue = null;
            if (!statement.isNull(updateTimeIndex)) {
               updateTimeValue = statement.getLong(updateTimeIndex);
            }

            Date updateTime = Converters.toDate(updateTimeValue);
            // Any nonzero stored value reads as true, and zero reads as false.
            boolean serverAccepted = (int)statement.getLong(serverAcceptedIndex) != 0;
            result = new TranscriptionRecord(id, uid, version, noteId, source, sourceId, rowSessionId, status, text, createTime, updateTime, serverAccepted);
         }
      } finally {
         // Closing in finally releases the statement even when binding or reading throws.
         statement.close();
      }

      return result;
   }
}
