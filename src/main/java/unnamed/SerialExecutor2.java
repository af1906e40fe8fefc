/*
 * Runs submitted tasks one at a time, in submission order, on a backing executor. Each task is
 * wrapped so that, when it finishes, the next queued one is handed to the executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    public final Executor executor;
    public final ArrayDeque<SerialTask> tasks;
    public final Object lock;
    /**
     * Volatile so reads outside the lock still see the task now running; null means idle.
     */
    public volatile Runnable active;

    public SerialExecutor2(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (lock) {
            // Polling an empty queue sets active to null, which marks the executor idle.
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }

    public final void execute(Runnable runnable) {
        synchronized (lock) {
            tasks.add(new SerialTask(this, runnable));
            // Starts work only when idle; otherwise the running task's wrapper schedules it later.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public static final class SerialTask implements Runnable {
        public final SerialExecutor2 serialExecutor;
        public final Runnable task;

        public SerialTask(SerialExecutor2 serialExecutor, Runnable task) {
            this.serialExecutor = serialExecutor;
            this.task = task;
        }

        public final void run() {
            SerialExecutor2 serialExecutor2 = this.serialExecutor;
            try {
                task.run();
            } finally {
                serialExecutor2.scheduleNext();
            }
        }
    }
}
