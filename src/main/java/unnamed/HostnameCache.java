/*
 * Keeps one shared cached hostname for Sentry, refreshed by running a HostnameResolveTask on a
 * single daemon worker thread. getInstance creates the shared instance lazily, and the constructor
 * runs a first refresh, waiting at most one second for it. When a refresh fails, times out or is
 * interrupted, expiresAt is set one second ahead of now.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HostnameCache {
    public static volatile HostnameCache instance;
    public static final io.sentry.util.a instanceLock = new io.sentry.util.a();
    public volatile String hostname;
    public volatile long expiresAt;
    public final AtomicBoolean refreshing;
    public final ExecutorService executor;
    public final long ttl;
    public final HostnameResolver resolver;

    public HostnameCache() {
        HostnameResolver defaultResolver = new HostnameResolver();
        this.refreshing = new AtomicBoolean(false);
        this.executor = Executors.newSingleThreadExecutor(new HostnameCache.HostnameThreadFactory());
        // 18000000 ms is five hours.
        this.ttl = 18000000L;
        this.resolver = defaultResolver;
        this.refreshHostname();
    }

    public static HostnameCache getInstance() {
        // The volatile read skips a() and close() once an instance exists; the second check inside
        // stops a racing caller from building another cache.
        if (instance == null) {
            io.sentry.util.a lock = instanceLock;
            lock.a();
            try {
                if (instance == null) {
                    instance = new HostnameCache();
                }
            } catch (Throwable e) {
                // If construction throws, close() still runs, any failure from it is attached as
                // suppressed, and the original error is rethrown.
                try {
                    lock.close();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
            lock.close();
        }
        return instance;
    }

    public final void refreshHostname() {
        HostnameResolveTask task = new HostnameResolveTask(this);

        try {
            // get waits at most 1000 ms; a timed-out task is not cancelled and keeps running on
            // the worker thread.
            this.executor.submit(task).get(1000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get cleared, so callers up the stack can still see
            // it.
            Thread.currentThread().interrupt();
            this.expiresAt = System.currentTimeMillis() + 1000L;
        } catch (ExecutionException | TimeoutException | RuntimeException e) {
            this.expiresAt = System.currentTimeMillis() + 1000L;
        }

    }

    public static final class HostnameThreadFactory implements ThreadFactory {
        public int threadCount;

        @Override
        public final Thread newThread(Runnable runnable) {
            StringBuilder name = new StringBuilder();
            int index = this.threadCount++;
            name.append("SentryHostnameCache-").append(index);
            Thread thread = new Thread(runnable, name.toString());
            // Daemon threads do not keep the JVM from exiting; names count up from
            // SentryHostnameCache-0.
            thread.setDaemon(true);
            return thread;
        }
    }
}
