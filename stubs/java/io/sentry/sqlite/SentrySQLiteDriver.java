// Stands in for io.sentry.sqlite.SentrySQLiteDriver (io.sentry:sentry-android-sqlite, not served
// here): the real one records a tracing span for each SQL statement. Crash reporting sends nothing
// here, so the driver it wraps is used as it is.
package io.sentry.sqlite;

import androidx.sqlite.SQLiteDriver;

public final class SentrySQLiteDriver {
    private SentrySQLiteDriver() {
    }

    public static SQLiteDriver create(SQLiteDriver delegate) {
        return delegate;
    }
}
