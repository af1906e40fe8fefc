package unnamed;

import kotlin.Unit;

public final class TransparentSnapshotFactory implements SingleParamCallback {
    public final SingleParamCallback<Object, Unit> readObserver;

    public TransparentSnapshotFactory(SingleParamCallback<Object, Unit> singleParamCallback) {
        this.readObserver = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        long id;
        f3v invalid = (f3v) obj;
        // Takes the next snapshot id under the global lock
        synchronized (SnapshotKt.c) {
            // Uses the same counter as ChildSnapshotFactory, so read-only and mutable snapshots
            // never share an id.
            id = SnapshotKt.e;
            SnapshotKt.e++;
        }
        return new ReadOnlySnapshot(id, invalid, this.readObserver);
    }
}
