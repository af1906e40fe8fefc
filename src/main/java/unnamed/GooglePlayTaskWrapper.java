/*
 * FutureBase subclass holding a Task; the reference is dropped once the future is done, and
 * pendingToString gives the task's text or an empty string.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class GooglePlayTaskWrapper extends FutureBase {
    public Task task;

    @Override
    public final void afterDone() {
        task = null;
    }

    @Override
    public final String pendingToString() {
        final Task task = this.task;
        if (task == null) {
            return "";
        }
        return task.toString();
    }
}
