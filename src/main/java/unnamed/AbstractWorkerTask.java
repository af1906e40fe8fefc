/*
 * Runs a unit of background work and records its outcome in a shared future, and offers a static
 * routine that cancels a work item along with everything that depends on it. run calls the
 * subclass's doWork, then marks the future with success or with a failure wrapping whatever was
 * thrown. The cancel routine has three steps. It first updates stored states through a
 * breadth-first walk of the dependency records. Then, under the processor's lock, it stops any
 * runner for the root id. Last, it asks each scheduler to cancel that id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;

public abstract class AbstractWorkerTask implements Runnable {
    public final OperationFuture resultFuture = new OperationFuture();

    public abstract void doWork();

    @Override
    public final void run() {
        OperationFuture resultFuture = this.resultFuture;
        try {
            doWork();
            resultFuture.markState(OperationStatus.SUCCESS);
        } catch (Throwable th) {
            // Any Throwable, including Errors, becomes a failure state instead of reaching the
            // executor.
            resultFuture.markState(new OperationStatus.State.Failure(th));
        }
    }

    public static void cancelWorkRecursively(WorkManagerContext workManager, String workSpecId) {
        WorkDatabase workDatabase = workManager.workDatabase;
        WorkSpecStore dao = workDatabase.workSpecDao();
        DependencyStore dao2 = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList();
        linkedList.add(workSpecId);
        // Walk the dependency graph and cancel every unfinished dependent.
        while (!linkedList.isEmpty()) {
            String id = (String) linkedList.remove();
            WorkSpecStoreImpl workSpecStore = (WorkSpecStoreImpl) dao;
            WorkStatus.State state = workSpecStore.getState(id);
            WorkStatus.State succeeded = WorkStatus.State.SUCCEEDED;
            // Work already SUCCEEDED or FAILED keeps its state; any other state, including
            // CANCELLED, is set to CANCELLED.
            if (state != succeeded) {
                if (state != WorkStatus.State.FAILED) {
                    workSpecStore.setState(WorkStatus.State.CANCELLED, id);
                }
            }
            // Dependents are queued whatever this item's state, so a finished item does not stop
            // the walk from reaching items below it.
            linkedList.addAll(dao2.getDependentWorkIds(id));
        }
        WorkProcessor processor = workManager.processor;
        // Only the root id is stopped here and in the schedulers; dependents are only marked in
        // the store.
        synchronized (processor.lock) {
            WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling " + workSpecId);
            processor.cancelledIds.add(workSpecId);
            // The foreground map is checked first, and the enqueued map only when it holds no
            // runner.
            WorkRunner runner = (WorkRunner) processor.foregroundWorkMap.remove(workSpecId);
            boolean wasForeground = runner != null;
            if (runner == null) {
                runner = (WorkRunner) processor.enqueuedWorkMap.remove(workSpecId);
            }
            WorkProcessor.interrupt(workSpecId, runner);
            // Runs only when the removed runner came from the foreground map.
            if (wasForeground) {
                processor.stopForegroundIfIdle();
            }
        }
        for (WorkScheduler scheduler : workManager.schedulers) {
            scheduler.cancel(workSpecId);
        }
    }
}
