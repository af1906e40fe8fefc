/*
 * Thread factory whose threads are named fonts-androidx and, when started, set their own Android
 * thread priority to 10 before running the task.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }

    public static final class PriorityThread extends Thread {
        public final int mThreadPriority;

        public PriorityThread(Runnable runnable) {
            super(runnable, "fonts-androidx");
            this.mThreadPriority = 10;
        }

        @Override
        public final void run() {
            // Set inside run so it applies to the new thread itself; the constructor runs on the
            // creating thread.
            android.os.Process.setThreadPriority(this.mThreadPriority);
            super.run();
        }
    }
}
