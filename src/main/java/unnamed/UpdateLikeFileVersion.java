/*
 * A database step that raises the file_version of one like row to the given version and returns
 * the number of changed rows.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;

public final class UpdateLikeFileVersion implements Function1 {
  public final int version;

  public final String fileId;

  @Override
  public final Object invoke(Object obj) {
    try {
      int num;
      SQLiteConnection supportDatabase = (SQLiteConnection) obj;
      // The file_version < ? guard only moves a version forward. With a stored version of 3,
      // version 5 updates the row and returns 1, while 3 or 2 leaves it and returns 0; an unknown
      // id also returns 0.
      SQLiteStatement compileStatement = supportDatabase.prepare("UPDATE `like` SET `file_version` = ? WHERE `id` = ? AND `file_version` < ?");
      try {
        compileStatement.bindLong(1, this.version);
        compileStatement.bindText(2, this.fileId);
        compileStatement.bindLong(3, this.version);
        compileStatement.step();
        num = SQLiteConnectionUtil.getTotalChangedRows(supportDatabase);
      } finally {
        // close runs in finally, so the statement is released even when binding or stepping
        // throws.
        compileStatement.close();
      }
      return num;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions from the statement unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public UpdateLikeFileVersion(int n, String string) {
    this.version = n;
    this.fileId = string;
  }
}
