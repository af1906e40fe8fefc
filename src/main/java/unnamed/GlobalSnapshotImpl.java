/*
 * A MutableSnapshot that cannot be applied directly through w. Its u and C wrap a read-only or a
 * mutable factory in k3v and pass it to SnapshotKt.e to get a new snapshot. Its c runs o() while
 * holding the lock object SnapshotKt.c.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;

public final class GlobalSnapshotImpl extends MutableSnapshot {
    public GlobalSnapshotImpl(long id, f3v invalid, Function1<Object, Unit> readObserver, Function1<Object, Unit> writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }

    @Override
    public final void m() {
        SnapshotKt.a();
    }

    @Override
    public final Snapshot u(Function1<Object, Unit> singleParamCallback) {
        TransparentSnapshotFactory transparentSnapshotFactory = new TransparentSnapshotFactory(singleParamCallback);
        // Only a read-only factory is handed over here. The result is cast to ReadOnlySnapshot, so
        // any other returned type throws ClassCastException.
        Snapshot snapshot = (Snapshot) SnapshotKt.e(new k3v(transparentSnapshotFactory));
        return (ReadOnlySnapshot) snapshot;
    }

    @Override
    public final a3v w() {
        // Applying fails at once for every caller, who must use the advance call named in the
        // message instead.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final MutableSnapshot C(Function1<Object, Unit> singleParamCallback, Function1<Object, Unit> singleParamCallback2) {
        ChildSnapshotFactory childSnapshotFactory = new ChildSnapshotFactory(singleParamCallback, singleParamCallback2);
        // Same path as u, but the factory carries a write observer as well, and the result is cast
        // to MutableSnapshot.
        Snapshot snapshot = (Snapshot) SnapshotKt.e(new k3v(childSnapshotFactory));
        return (MutableSnapshot) snapshot;
    }

    @Override
    public final void c() {
        synchronized (SnapshotKt.c) {
            o();
            Unit unitValue = Unit.INSTANCE;
        }
    }

    @Override
    public final void k() {
        MutationGuard.a();
        throw null;
    }

    @Override
    public final void l() {
        MutationGuard.a();
        throw null;
    }
}
