/*
 * One function object covering two jobs, selected by kind. Kind 0 launches removal of an image
 * item in the captured coroutine scope and returns at once. Any other kind reads the newest
 * transcription row for the captured source id over the given database connection and maps it into
 * a TranscriptionRecord, or returns null when no such row exists.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TranscriptionQuery implements Function1 {
  /**
   * 0 selects the removal launch and every other value selects the database lookup; the types of
   * arg and context change with the kind.
   */
  public final int kind;
  public final Object arg, context;

  public TranscriptionQuery(int kind, Object arg, Object context) {
    this.kind = kind;
    this.arg = arg;
    this.context = context;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        UriImporter importer = (UriImporter) this.context;
        NoteItem.ImageItem item = (NoteItem.ImageItem) obj;
        // launch does not wait: Unit is returned while RemoveItemEffect may still be running, and
        // its failure is handled by the scope, not by this call.
        BuildersKt.launch(
            (CoroutineScope) this.arg,
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (scope, continuation) -> RemoveItemEffectKt.RemoveItemEffect(importer, item).invoke(continuation));
        return Unit.INSTANCE;
      default:
        String sourceId = (String) arg;
        TranscriptionDao_Impl self = (TranscriptionDao_Impl) this.context;
        SQLiteConnection db = (SQLiteConnection) obj;
        // Newest row first, limit 1: if a source has rows created at 100 and 200, the row created
        // at 200 comes back.
        String query =
            "SELECT * FROM `transcription` WHERE "
                + " `source_id` = ?"
                + " ORDER BY `create_time` DESC LIMIT 1;";
        SQLiteStatement stmt = db.prepare(query);
        try {
          int bindPos = 1;
          // Parameters are numbered from 1; this binds the single placeholder.
          stmt.bindText(bindPos, sourceId);
          // Column positions are looked up by name, so a missing column throws before any row is
          // read.
          int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
          int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uid");
          int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "version");
          int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "note_id");
          int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "source");
          int sourceIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "source_id");
          int sessionIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "session_id");
          int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
          int resultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "result");
          int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "create_time");
          int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "update_time");
          int serverAcceptedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "server_accepted");
          TranscriptionRecord transcriptionRecord;
          // No matching row gives null rather than an exception.
          if (stmt.step()) {
            String id = stmt.getText(idIndex);
            String uid = stmt.getText(uidIndex);
            // version and status are read as 64-bit integers and narrowed to int.
            int version = (int) stmt.getLong(versionIndex);
            String noteId = stmt.getText(noteIdIndex);
            String source = stmt.getText(sourceIndex);
            String rowSourceId = stmt.getText(sourceIdIndex);
            String sessionId = stmt.getText(sessionIdIndex);
            int status = (int) stmt.getLong(statusIndex);
            String result = stmt.getText(resultIndex);
            // Nullable time columns are read as null before Converters.toDate, so a SQL NULL never
            // becomes time 0.
            Long lValue = stmt.isNull(createTimeIndex) ? null : stmt.getLong(createTimeIndex);
            self.dateConverter.getClass();
            Date createTime = Converters.toDate(lValue);
            Long updateValue = stmt.isNull(updateTimeIndex) ? null : stmt.getLong(updateTimeIndex);
            self.dateConverter.getClass();
            Date updateTime = Converters.toDate(updateValue);
            // The flag is stored as an integer, and any nonzero value means accepted.
            boolean serverAccepted =
                ((int) stmt.getLong(serverAcceptedIndex)) != 0;
            transcriptionRecord =
                new TranscriptionRecord(
                    id,
                    uid,
                    version,
                    noteId,
                    source,
                    rowSourceId,
                    sessionId,
                    status,
                    result,
                    createTime,
                    updateTime,
                    serverAccepted);
          } else {
            transcriptionRecord = null;
          }
          return transcriptionRecord;
        } finally {
          // The statement is closed on every path, including when a column lookup or a read
          // throws.
          stmt.close();
        }
    }
  }
}
