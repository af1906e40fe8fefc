/*
 * Wraps an SQLiteStatement and forwards each call to it, keeping the SQL text so that a failure in
 * step can be reported together with its query. Apart from a null check in bindText, only step
 * adds behaviour; binding, column reads, reset and close pass straight through to the delegate.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class LoggingStatement implements SQLiteStatement {
    public final SQLiteStatement delegate;
    public final String sql;

    public LoggingStatement(SQLiteStatement delegate, String sql) {
        // Both arguments are required; getClass throws NullPointerException on null.
        delegate.getClass();
        sql.getClass();
        this.delegate = delegate;
        this.sql = sql;
    }

    @Override
    public final byte[] getBlob(int i) {
        return delegate.getBlob(i);
    }

    @Override
    public final int getColumnType(int i) {
        return delegate.getColumnType(i);
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        delegate.bindBlob(i, bArr);
    }

    @Override
    public final void bindDouble(int i, double d) {
        delegate.bindDouble(i, d);
    }

    @Override
    public final void bindLong(int i, long j) {
        delegate.bindLong(i, j);
    }

    @Override
    public final void bindNull(int i) {
        delegate.bindNull(i);
    }

    @Override
    public final void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public final void close() {
        delegate.close();
    }

    @Override
    public final int getColumnCount() {
        return delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int i) {
        return delegate.getColumnName(i);
    }

    @Override
    public final double getDouble(int i) {
        return delegate.getDouble(i);
    }

    @Override
    public final long getLong(int i) {
        return delegate.getLong(i);
    }

    @Override
    public final String getText(int i) {
        return delegate.getText(i);
    }

    @Override
    public final boolean step() {
        try {
            return delegate.step();
        } catch (Exception e) {
            // The report is made first and the same exception is then rethrown, so callers still
            // see the original failure.
            DatabaseFailureReporter.report(e, "step", sql);
            throw e;
        }
    }

    @Override
    public final boolean isNull(int i) {
        return delegate.isNull(i);
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final void bindText(int i, String str) {
        // A null string is rejected here, before the delegate sees it.
        str.getClass();
        delegate.bindText(i, str);
    }
}
