/*
 * Database callback that sets pending_push on the note_sync row for one note id, using the given
 * connection. It prepares the update, binds both values, steps once and closes the statement in
 * finally. Any failure is rethrown unchanged through the generic rethrow, including checked
 * exceptions.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingPushUpdate implements Function1 {
  public final boolean pendingPush;

  public final String noteId;

  public PendingPushUpdate(boolean flag, String s) {
    pendingPush = flag;
    noteId = s;
  }

  @Override
  public final Object invoke(Object obj) {
    try {
      boolean flag = pendingPush;
      String s = noteId;
      SQLiteConnection connection = (SQLiteConnection) obj;
      connection.getClass();
      SQLiteStatement statement = connection.prepare("UPDATE note_sync SET pending_push = ? WHERE note_id = ?");
      // SQLite has no boolean column type, so the flag is bound as 1 or 0.
      long l1 = ((long) (flag ? 1 : 0));
      try {
        statement.bindLong(1, l1);
        statement.bindText(2, s);
        // A single step runs the UPDATE. If no row has that note_id, nothing changes and no error
        // is raised.
        statement.step();
      } finally {
        statement.close();
      }
      return Unit.INSTANCE;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
