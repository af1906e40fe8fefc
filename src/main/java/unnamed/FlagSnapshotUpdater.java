/*
 * Runs after a snapshot future completes, storing the result in the owner store or comparing it
 * with the cached entry. When the two differ it notifies the change listener and stops. When the
 * owner is ready, it starts a reload from the snapshot's path on the background executor with a
 * failure handler attached.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FlagSnapshotUpdater implements Runnable {
    public final FlagSnapshotStore owner;
    public final BaseFuture.Task source;

    public FlagSnapshotUpdater(FlagSnapshotStore owner, BaseFuture.Task source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        FlagSnapshotStore owner = this.owner;
        BaseFuture.Task source = this.source;
        try {
            FlagSnapshot resolved = (FlagSnapshot) ImmediateFutures.getDone(source);
            FlagSnapshotEntry candidate = new FlagSnapshotEntry(resolved, new IntPair(6, 2));
            boolean ready = owner.ready;
            // When the owner is ready the cache is ignored, so the candidate always replaces it
            // below.
            FlagSnapshotEntry cached = ready ? null : owner.cached;
            boolean stored = false;
            // Store the candidate when nothing usable is cached; otherwise compare it with the cached one.
            if (ready || cached == null) {
                // The lock re-reads cached so that two racing updaters cannot both see an empty
                // cache and both store, and the counter rises once per store.
                synchronized (owner) {
                    if (!ready) {
                        cached = owner.cached;
                    }
                    if (ready || cached == null) {
                        owner.cached = candidate;
                        owner.stats.counter.incrementAndGet();
                        stored = true;
                    }
                }
            }
            if (!stored) {
                // Reached only when a cached entry existed and was kept; if j.a returns false for
                // the new and old flags, the listener is notified and the method stops, otherwise
                // control falls through to the ready check.
                com.google.common.collect.l previousFlags = cached.flags;
                com.google.common.collect.l newFlags = candidate.flags;
                previousFlags.getClass();
                if (!com.google.common.collect.j.a(newFlags, previousFlags)) {
                    SnapshotChangeListener listener = (SnapshotChangeListener) owner.scope.changeListener.get();
                    if (listener != null) {
                        listener.onSnapshotChanged();
                        return;
                    }
                    return;
                }
            }
            if (owner.ready) {
                FlagStoreScope scope = owner.scope;
                PendingValue pending = ((SnapshotLoader) scope.resultFactory.get()).createFromPath(resolved.path());
                SnapshotFailureHandler failureHandler = new SnapshotFailureHandler(owner);
                SafeScheduledExecutor backgroundExecutor = scope.backgroundExecutor();
                int marker = FallbackFuture.initMarker;
                FallbackFuture.Catching catching = new FallbackFuture.Catching(pending, Throwable.class, failureHandler);
                pending.addListener(catching, ExecutorWrappers.propagating(backgroundExecutor, catching));
                return;
            }
        } catch (ExecutionException | CancellationException e) {
            // Failures caused by SecurityException are dropped silently, and others go to l2.g
            // with the owner's name.
            if (!(e.getCause() instanceof SecurityException)) {
                io.sentry.android.core.l2.g("FlagStore", "Unable to update local snapshot for " + owner.name + ", may result in stale flags.", e);
            }
        }
    }
}
