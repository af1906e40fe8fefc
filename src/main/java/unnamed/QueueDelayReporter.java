/*
 * Task that, when run, ensures the owner service's diagnostics are initialized and then logs that
 * tasks have been queued for a long time.
 */
package unnamed;

public final class QueueDelayReporter extends BaseTask {

    public final TaskOwner owner;

    public QueueDelayReporter(TaskOwner taskOwner, TaskExecutor taskExecutor) {
        super(taskExecutor);
        this.owner = taskOwner;
    }

    @Override
    public final void run() {
        Diagnostics diagnostics = this.owner.service.diagnostics;
        TaskExecutor.ensureInitialized(diagnostics);
        diagnostics.channel.log("Tasks have been queued for a long time");
    }
}
