package unnamed;

import java.util.Date;
import kotlin.jvm.functions.Function1;

/**
 * Loads the transcription for one session id, or null when no row matches.
 */
public final class TranscriptionSessionQuery implements Function1 {
   public final String sessionId;
   public final TranscriptionDao_Impl converter;

   public TranscriptionSessionQuery(String sessionId, TranscriptionDao_Impl converter) {
      this.sessionId = sessionId;
      this.converter = converter;
   }

   public final Object invoke(Object connectionArg) {
      String sessionId = this.sessionId;
      SupportDatabase connection = (SupportDatabase)connectionArg;
      // Only the first matching row is read, and any further rows for the same session are
      // ignored.
      SqlStatement statement = connection.prepare("SELECT * FROM `transcription` WHERE  `session_id` = ?");
      Object result;
      try {
         // Parameter indexes are 1-based.
         statement.bindText(1, sessionId);
         // Columns are looked up by name before stepping, so a missing column throws even when no
         // row matches.
         int idIndex = CursorUtils.getColumnIndexOrThrow(statement, "id");
         int uidIndex = CursorUtils.getColumnIndexOrThrow(statement, "uid");
         int versionIndex = CursorUtils.getColumnIndexOrThrow(statement, "version");
         int noteIdIndex = CursorUtils.getColumnIndexOrThrow(statement, "note_id");
         int sourceIndex = CursorUtils.getColumnIndexOrThrow(statement, "source");
         int sourceIdIndex = CursorUtils.getColumnIndexOrThrow(statement, "source_id");
         int sessionIdIndex = CursorUtils.getColumnIndexOrThrow(statement, "session_id");
         int statusIndex = CursorUtils.getColumnIndexOrThrow(statement, "status");
         int resultIndex = CursorUtils.getColumnIndexOrThrow(statement, "result");
         int createTimeIndex = CursorUtils.getColumnIndexOrThrow(statement, "create_time");
         int updateTimeIndex = CursorUtils.getColumnIndexOrThrow(statement, "update_time");
         int serverAcceptedIndex = CursorUtils.getColumnIndexOrThrow(statement, "server_accepted");
         result = null;
         if (statement.step()) {
            String id = statement.getText(idIndex);
            String uid = statement.getText(uidIndex);
            // version and status are narrowed from long to int, and values outside the int range
            // wrap around.
            int version = (int)statement.getLong(versionIndex);
            String noteId = statement.getText(noteIdIndex);
            String source = statement.getText(sourceIndex);
            String sourceId = statement.getText(sourceIdIndex);
            String rowSessionId = statement.getText(sessionIdIndex);
            int status = (int)statement.getLong(statusIndex);
            String text = statement.getText(resultIndex);
            // A null timestamp stays null instead of reading as 0 through getLong.
            Long createTimeValue = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
            Date createTime = DateConverter.toDate(createTimeValue);
            Long updateTimeValue = null;
            if (!statement.isNull(updateTimeIndex)) {
               updateTimeValue = statement.getLong(updateTimeIndex);
            }

            Date updateTime = DateConverter.toDate(updateTimeValue);
            // Stored as an integer, where any nonzero value counts as accepted.
            boolean serverAccepted = (int)statement.getLong(serverAcceptedIndex) != 0;
            result = new TranscriptionRecord(id, uid, version, noteId, source, sourceId, rowSessionId, status, text, createTime, updateTime, serverAccepted);
         }
      } finally {
         // Closed in finally so that the statement is released even when a lookup or a read
         // throws.
         statement.close();
      }

      return result;
   }
}
