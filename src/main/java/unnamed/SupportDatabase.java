/*
 * Closable database handle that compiles SQL into an SQLiteStatement. inTransaction throws
 * NotImplementedError unless overridden.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import kotlin.NotImplementedError;

public interface SupportDatabase extends AutoCloseable {
    default boolean inTransaction() {
        throw new NotImplementedError(this + " does not implement inTransaction().");
    }

    SQLiteStatement compileStatement(String sql);
}
