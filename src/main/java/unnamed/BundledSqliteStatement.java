/*
 * SQLiteStatement over a native statement handle: each operation checks the closed flag and then
 * hands the stored pointer, with any index and value, to a static helper in
 * BundledSQLiteStatementKt. After close, every call except close throws.
 */
package unnamed;

import androidx.sqlite.driver.bundled.BundledSQLiteStatementKt;
import androidx.sqlite.SQLiteStatement;

public final class BundledSqliteStatement implements SQLiteStatement {
    /**
     * Volatile so that a close on one thread is seen by ensureOpen on another.
     */
    public volatile boolean closed;
    public final long statementPointer;

    public BundledSqliteStatement(long statementPointer) {
        this.statementPointer = statementPointer;
    }

    /**
     * Throws once closed is set, through SqliteErrors.raise or the throw that follows it. Every
     * operation except close, and except a bindText with null, calls it first.
     */
    public void ensureOpen() {
        if (this.closed) {
            SqliteErrors.raise(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.ensureOpen();
        BundledSQLiteStatementKt.a(this.statementPointer, index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.ensureOpen();
        BundledSQLiteStatementKt.b(this.statementPointer, index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.ensureOpen();
        // Helpers c, d, i, j, k, l and m take the column index before the pointer, unlike a, b, e
        // and f; keep this argument order when changing these calls.
        BundledSQLiteStatementKt.c(index, this.statementPointer, value);
    }

    @Override
    public void bindNull(int index) {
        this.ensureOpen();
        BundledSQLiteStatementKt.d(index, this.statementPointer);
    }

    @Override
    public void bindText(int index, String value) {
        // A null value is rejected with NullPointerException before the closed check, so no helper
        // is ever called with null text.
        if (value != null) {
            this.ensureOpen();
            BundledSQLiteStatementKt.e(this.statementPointer, index, value);
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void clearBindings() {
        this.ensureOpen();
        BundledSQLiteStatementKt.f(this.statementPointer);
    }

    @Override
    public void close() {
        // Helper g runs only on the first close; later calls just set the flag again, so close may
        // be called repeatedly.
        if (!this.closed) {
            BundledSQLiteStatementKt.g(this.statementPointer);
        }
        this.closed = true;
    }

    @Override
    public int getColumnCount() {
        this.ensureOpen();
        return BundledSQLiteStatementKt.h(this.statementPointer);
    }

    @Override
    public String getColumnName(int index) {
        this.ensureOpen();
        return BundledSQLiteStatementKt.i(index, this.statementPointer);
    }

    @Override
    public double getDouble(int index) {
        this.ensureOpen();
        return BundledSQLiteStatementKt.k(index, this.statementPointer);
    }

    @Override
    public long getLong(int index) {
        this.ensureOpen();
        return BundledSQLiteStatementKt.l(index, this.statementPointer);
    }

    @Override
    public String getText(int index) {
        this.ensureOpen();
        return BundledSQLiteStatementKt.m(index, this.statementPointer);
    }

    @Override
    public boolean isNull(int index) {
        this.ensureOpen();
        return BundledSQLiteStatementKt.j(index, this.statementPointer) == 5;
    }

    @Override
    public boolean step() {
        this.ensureOpen();
        return BundledSQLiteStatementKt.o(this.statementPointer);
    }

    @Override
    public void reset() {
        this.ensureOpen();
        BundledSQLiteStatementKt.n(this.statementPointer);
    }
}
