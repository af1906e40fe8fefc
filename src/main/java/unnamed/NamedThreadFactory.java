package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that gives each thread the same name and maximum priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String name) {
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // All threads share one name, so the name cannot tell them apart. Daemon status is
        // inherited from the creating thread.
        Thread t = new Thread(r, threadName);
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}
