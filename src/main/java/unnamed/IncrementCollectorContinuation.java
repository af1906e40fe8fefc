/*
 * Suspension state for DataStoreImpl's incrementCollector: keeps the store in d and, on resume,
 * re-enters DataStoreImpl.d with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {544}, m = "incrementCollector")
public final class IncrementCollectorContinuation extends ContinuationImpl {
    public DataStoreImpl a;
    public c5m b;
    public Object c;
    public int e;
    public final DataStoreImpl<Object> d;

    public IncrementCollectorContinuation(DataStoreImpl dataStore, ContinuationImpl completion) {
        super(completion);
        this.d = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resume value in c and sets the top bit of e before re-entry;
        // Integer.MIN_VALUE is that bit alone.
        this.c = result;
        this.e |= Integer.MIN_VALUE;
        return DataStoreImpl.d(this.d, this);
    }
}
