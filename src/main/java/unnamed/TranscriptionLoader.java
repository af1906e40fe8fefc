/*
 * Loads one transcription row by id as a function over an open SQLite connection, returning a
 * TranscriptionRecord, or null when no row matches. It prepares the query, binds the id, looks up
 * every column position by name and reads at most one row. The two time columns are converted to
 * Date through Converters. Once prepared, the statement is closed before the method returns or
 * throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import java.util.Date;
import kotlin.jvm.functions.Function1;

public final class TranscriptionLoader implements Function1 {
   public final String id;
   public final TranscriptionDao_Impl dao;

   public TranscriptionLoader(String id, TranscriptionDao_Impl dao) {
      this.id = id;
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         SQLiteConnection database = (SQLiteConnection) input;
         // SELECT * leaves the column order to the table, so positions are looked up by name
         // below.
         SQLiteStatement statement = database.prepare("SELECT * FROM `transcription` WHERE `id` = ?");
         Object result;
         try {
            // Parameters are 1-based, so index 1 fills the single placeholder.
            statement.bindText(1, this.id);
            // Each lookup throws if the named column is absent, which fails the call before any
            // row is read.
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
            // step returns false when no row matches, which leaves result null. Only the first row
            // is read, even if more exist.
            boolean hasRow = statement.step();
            // Declared outside the row branch and left null unless the column holds a value, so a
            // null update_time reaches Converters.toDate as null.
            Long updateTime = null;
            result = null;
            if (hasRow) {
               String id = statement.getText(idIndex);
               String uid = statement.getText(uidIndex);
               // The stored long is narrowed to int, and values outside the int range wrap. The
               // status column below is read the same way.
               int version = (int) statement.getLong(versionIndex);
               String noteId = statement.getText(noteIdIndex);
               String source = statement.getText(sourceIndex);
               String sourceId = statement.getText(sourceIdIndex);
               String sessionId = statement.getText(sessionIdIndex);
               int status = (int) statement.getLong(statusIndex);
               String text = statement.getText(resultIndex);
               // A SQL NULL is kept as a null Long instead of being read as 0 before conversion to
               // Date.
               Long createTime = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
               Date createDate = Converters.toDate(createTime);
               if (!statement.isNull(updateTimeIndex)) {
                  updateTime = statement.getLong(updateTimeIndex);
               }

               Date updateDate = Converters.toDate(updateTime);
               // Any nonzero integer reads as true, and 0 reads as false.
               boolean serverAccepted = (int) statement.getLong(serverAcceptedIndex) != 0;
               result = new TranscriptionRecord(id, uid, version, noteId, source, sourceId, sessionId, status, text, createDate, updateDate, serverAccepted);
            }
         } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            statement.close();
         }

         return result;
      } catch (Throwable thrown) {
         // Anything thrown, checked or unchecked, leaves unchanged through sneakyThrow. The outer
         // throw only marks the path as ending, since that call never returns.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no runtime check happens and the original throwable propagates
      // as it is.
      throw (T) thrown;
   }
}
