/*
 * When invoked with a SQLite statement, binds the stored arguments at indices 1 through argCount,
 * choosing each bind call by that index's type code, and returns Unit2.INSTANCE. The value arrays
 * are indexed by the same 1-based index, so they need argCount + 1 slots.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class SqlStatementBinder implements Function1 {
  public final BindArguments arguments;

  public SqlStatementBinder(BindArguments arguments) {
    this.arguments = arguments;
  }

  @Override
  public final Object invoke(Object obj) {
    SQLiteStatement statement = (SQLiteStatement) obj;
    BindArguments params = this.arguments;
    int lastIndex = params.argCount;
    // An argCount of 0 or less binds nothing.
    if (1 <= lastIndex) {
      // bind indices are 1-based; the type code selects the value array
      for (int index = 1; index <= lastIndex; index++) {
        // Codes 1 to 5 select null, long, double, text or blob. Any other code leaves that index
        // unbound.
        int type = params.types[index];
        if (type == 1) {
          statement.bindNull(index);
        } else {
          if (type == 2) {
            statement.bindLong(index, params.longValues[index]);
          } else if (type == 3) {
            statement.bindDouble(index, params.doubleValues[index]);
          } else if (type == 4) {
            String str = params.stringValues[index];
            // A text or blob slot whose value is null stops binding after Logger3.fail and returns
            // null, leaving earlier indices already bound.
            if (str == null) {
              Logger3.fail("Required value was null.");
              return null;
            }
            statement.bindText(index, str);
          } else if (type == 5) {
            byte[] blob = params.blobValues[index];
            if (blob == null) {
              Logger3.fail("Required value was null.");
              return null;
            }
            statement.bindBlob(index, blob);
          }
        }
      }
    }
    return Unit2.INSTANCE;
  }
}
