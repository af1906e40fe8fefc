/*
 * Builds a MutableSnapshot from the value it is invoked with. It gives the snapshot a fresh id and
 * the read and write observers that were captured at construction, and passes the argument on as
 * the snapshot's invalid value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildSnapshotFactory implements Function1 {
    public final Function1<Object, Unit> readObserver;
    public final Function1<Object, Unit> writeObserver;

    public ChildSnapshotFactory(Function1<Object, Unit> singleParamCallback, Function1<Object, Unit> singleParamCallback2) {
        this.readObserver = singleParamCallback;
        this.writeObserver = singleParamCallback2;
    }

    @Override
    public final Object invoke(Object obj) {
        long id;
        f3v invalid = (f3v) obj;
        // Takes the next snapshot id under the global lock
        synchronized (SnapshotKt.c) {
            // The id is the value read before the increment. Reading and bumping happen inside one
            // synchronized block, so concurrent calls never get the same id.
            long current = SnapshotKt.e;
            SnapshotKt.e = current + 1;
            id = current;
        }
        return new MutableSnapshot(id, invalid, this.readObserver, this.writeObserver);
    }

}
