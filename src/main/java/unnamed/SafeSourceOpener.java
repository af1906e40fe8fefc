/*
 * SQLiteDriver wrapper that delegates open to the held driver, reports any open failure with the
 * "open" and "not_prepared" labels before rethrowing it, and wraps each connection it opens in a
 * ReportingDatabase.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

public final class SafeSourceOpener implements SQLiteDriver {
	public final SQLiteDriver source;

	public SafeSourceOpener(SQLiteDriver source) {
		this.source = source;
	}

	@Override
	public final SQLiteConnection open(String str) {
		SQLiteConnection supportDatabase;
		str.getClass();
		try {
			supportDatabase = this.source.open(str);
		} catch (Exception e) {
			DatabaseFailureReporter.report(e, "open", "not_prepared");
			throw e;
		}
		return new ReportingDatabase(supportDatabase);
	}

	@Override
	public boolean hasConnectionPool() {
		return false;
	}
}
