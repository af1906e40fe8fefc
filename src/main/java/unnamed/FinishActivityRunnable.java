/*
 * Runnable that, when run, finishes the activity held by the captured ActivityHost, reading
 * host.activity at that moment.
 */
package unnamed;

public final class FinishActivityRunnable implements Runnable {
    public final ActivityHost host;

    public FinishActivityRunnable(ActivityHost activityHost) {
        this.host = activityHost;
    }

    @Override
    public final void run() {
        this.host.activity.finish();
    }
}
