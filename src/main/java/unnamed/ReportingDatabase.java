package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * The connection that SafeSourceOpener hands to Room: a failed prepare is reported with its SQL,
 * and each prepared statement reports its failed steps (LoggingStatement); the rest passes through.
 */
public final class ReportingDatabase implements SQLiteConnection {
    public final SQLiteConnection delegate;

    public ReportingDatabase(SQLiteConnection delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public final SQLiteStatement prepare(String sql) {
        try {
            return new LoggingStatement(delegate.prepare(sql), sql);
        } catch (Exception e) {
            DatabaseFailureReporter.report(e, "prepare", sql);
            throw e;
        }
    }

    @Override
    public final void close() {
        delegate.close();
    }
}
