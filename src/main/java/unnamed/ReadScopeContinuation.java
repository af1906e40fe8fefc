/*
 * Continuation that holds a suspended readScope call on a DataStoreImpl. On resumption it stores
 * the resumed value in result and calls readScope again, passing null and itself. The lock,
 * connection and locked fields give readScope a place to keep values across the suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.FileStorageConnection", f = "FileStorage.kt", l = 101, m = "readScope")
public final class ReadScopeContinuation<R> extends ContinuationImpl {
    public final DataStoreImpl<Object> owner;
    public Object result;
    public int resumeState;
    public FileDataStore lock;
    public DataStoreImpl connection;
    public boolean locked;

    public ReadScopeContinuation(DataStoreImpl dataStoreImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeState before re-entering readScope and leaves the lower bits
        // as they were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.readScope(null, this);
    }
}
