package unnamed;

public final class SafeSourceOpener implements DatabaseOpener {
	public final DatabaseDriver source;

	public SafeSourceOpener(DatabaseDriver source) {
		this.source = source;
	}

	@Override
	public final SupportDatabase open(String str) {
		SupportDatabase supportDatabase;
		// A null name throws here, before the driver is reached.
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
	public boolean supportsReset() {
		return false;
	}
}
