package unnamed;

public final class TransparentSnapshotFactory implements SingleParamCallback {
    public final SingleParamCallback<Object, UnitValue> readObserver;

    public TransparentSnapshotFactory(SingleParamCallback<Object, UnitValue> singleParamCallback) {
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
