/*
 * Wraps a native database handle held as a long pointer, passing close, transaction checks and
 * statement compilation to native helpers. The volatile isClosed flag blocks calls after close,
 * which report error code 21 through SQLiteErrors.fail.
 */
package unnamed;

import androidx.sqlite.driver.bundled.BundledSQLiteConnectionKt;
import androidx.sqlite.SQLiteStatement;

public final class BundledSQLiteConnection implements SupportDatabase {
    public volatile boolean isClosed;
    public final long pointer;

    public BundledSQLiteConnection(long j) {
        this.pointer = j;
    }

    @Override
    public final void close() {
        // close can be called more than once: the native release runs only the first time, and the
        // flag is set in every case.
        if (!this.isClosed) {
            BundledSQLiteConnectionKt.a(this.pointer);
        }
        this.isClosed = true;
    }

    @Override
    public final boolean inTransaction() {
        if (!this.isClosed) {
            return BundledSQLiteConnectionKt.b(this.pointer);
        }
        SQLiteErrors.fail(21, "connection is closed");
        throw null;
    }

    @Override
    public final SQLiteStatement compileStatement(String str) {
        // A null SQL string fails here through getClass, before the closed check runs.
        str.getClass();
        if (this.isClosed) {
            SQLiteErrors.fail(21, "connection is closed");
            throw null;
        }
        // The native compile result is wrapped in a new BundledSqliteStatement.
        return new BundledSqliteStatement(BundledSQLiteConnectionKt.d(this.pointer, str));
    }
}
