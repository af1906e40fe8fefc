/*
 * Runs a wrapped Runnable. If it throws an Exception, the exception is passed to the owner's outer
 * reporter and then rethrown, so the caller still sees the failure. Error subclasses are not
 * caught and bypass the report.
 */
package unnamed;

public final class ExceptionReportingRunnable implements Runnable {
    public final Runnable delegate;
    public final ReportingOwner owner;

    public ExceptionReportingRunnable(Runnable runnable, ReportingOwner reportingOwner) {
        this.delegate = runnable;
        this.owner = reportingOwner;
    }

    @Override
    public final void run() {
        ReportingOwner reportingOwner = this.owner;
        Runnable runnable = this.delegate;
        try {
            runnable.run();
        } catch (Exception e) {
            reportingOwner.outer.report(e);
            throw e;
        }
    }
}
