/*
 * Builds a ReadOnlySnapshot from the value it is invoked with, using a fresh id and the read
 * observer given at construction. It takes no write observer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransparentSnapshotFactory implements Function1 {
    public final Function1<Object, Unit> readObserver;

    public TransparentSnapshotFactory(Function1<Object, Unit> singleParamCallback) {
        this.readObserver = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        long id;
        f3v invalid = (f3v) obj;
        // Takes the next snapshot id under the global lock
        synchronized (SnapshotKt.c) {
            // The id is the value before the increment, and both steps stay in one lock so
            // concurrent calls never share an id.
            id = SnapshotKt.e;
            SnapshotKt.e++;
        }
        return new ReadOnlySnapshot(id, invalid, this.readObserver);
    }
}
