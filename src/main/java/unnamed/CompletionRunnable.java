/*
 * Marks one pending task of a TaskGroup as done and releases the group when none remain. It then
 * clears two shared caches and completes the task source with null.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionRunnable implements Runnable {
    public final TaskGroup group;

    public final TaskCompletionSource completionSource;

    public CompletionRunnable(TaskGroup group, TaskCompletionSource completionSource) {
        this.group = group;
        this.completionSource = completionSource;
    }

    @Override
    public final void run(){
        TaskGroup group = this.group;
        int remaining = group.pendingCount.decrementAndGet();
        Preconditions5.check(remaining >= 0);
        // Only the run that brings the count to 0 releases the group, while going from 3 to 2
        // leaves it active.
        if (!(remaining != 0)) {
            group.release();
            group.active.set(false);
        }
        PendingCache.ENTRIES.clear();
        ListenerCache.ENTRIES.clear();
        this.completionSource.setResult(null);
    }
}
