/*
 * Answers whether a transcription row exists with the given source id and status, as one SQLite
 * statement run on the connection passed in.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class TranscriptionExistsQuery implements Function1 {
  public final String sourceId;

  public final int status;

  public TranscriptionExistsQuery(String sourceId, int status) {
    super();
    this.sourceId = sourceId;
    this.status = status;
  }

  @Override
  public Object invoke(Object connection) {
    SQLiteConnection database = (SQLiteConnection) connection;
    String sql = "SELECT EXISTS(SELECT 1 FROM `transcription` WHERE `source_id` = ? AND `status` = ?)";
    SQLiteStatement statement = database.prepare(sql);
    boolean value;
    try {
      statement.bindText(1, sourceId);
      statement.bindLong(2, status);
      // EXISTS yields one row holding 0 or 1; a missing row still reads as false, and the finally
      // block closes the statement even when binding fails.
      if (statement.step()) {
        value = (int)statement.getLong(0) != 0;
      } else {
        value = false;
      }
    } finally {
      statement.close();
    }

    return value;
  }
}
