/*
 * Adapts an AsyncJob to Runnable, so any Executor can run it; run simply calls execute on the
 * stored job.
 */
package unnamed;

public final class AsyncJobRunnable implements Runnable {
    public final AsyncJob job;

    public AsyncJobRunnable(JobRegistry.Config config, AsyncJob asyncJob) {
        this.job = asyncJob;
    }

    @Override
    public final void run() {
        this.job.execute();
    }
}
