/*
 * Resumes queued waiters from the newest down while their rectangles can be consumed, then retries
 * a flagged bounds rectangle. Finally it stores a freshly computed offset into the shared state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingTaskRunner implements Function0 {
    public final TaskQueue queue;
    public final TaskState state;
    public final DensityScale density;

    public PendingTaskRunner(TaskQueue taskQueue, TaskState taskState, DensityScale density) {
        this.queue = taskQueue;
        this.state = taskState;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        TaskQueue taskQueue = this.queue;
        PendingQueue pendingQueue = taskQueue.pending;
        while (true) {
            GrowableArray growableArray = pendingQueue.items;
            int size = growableArray.size;
            if (size == 0) {
                break;
            }
            if (size == 0) {
                ArrayPreconditions.fail("MutableVector is empty.");
                return null;
            }
            size--;
            TaskQueue.Entry lastTaskEntry = (TaskQueue.Entry) growableArray.elements[size];
            FloatRect rect = (FloatRect) lastTaskEntry.rectSupplier.invoke();
            // Stops at the first entry whose rectangle is non-null and rejected by consumeRect. A
            // null rectangle counts as done, so its waiter is resumed anyway.
            if (rect == null ? false : !TaskQueue.consumeRect(taskQueue, rect, 0L, 0L, 3)) {
                break;
            }
            // The entry is removed from the list before its continuation resumes, so it is already
            // gone from the queue when the continuation runs.
            GrowableArray growableArray2 = pendingQueue.items;
            ((TaskQueue.Entry) growableArray2.removeAt(growableArray2.size - 1)).continuation.resumeWith(Unit.INSTANCE);
        }

        // The flag stays set until a non-null bounds rectangle is consumed, so a failed attempt is
        // retried on the next run.
        if (taskQueue.oldEndList) {
            FloatRect rect2 = (FloatRect) taskQueue.boundsSupplier.invoke();
            boolean consumed = false;
            if (rect2 != null) {
                consumed = TaskQueue.consumeRect(taskQueue, rect2, 0L, 0L, 3);
            }
            if (consumed) {
                taskQueue.oldEndList = false;
            }
        }

        float f = TaskQueue.computeOffset(taskQueue, this.density, 0L);
        this.state.value = f;
        return Unit.INSTANCE;
    }
}
