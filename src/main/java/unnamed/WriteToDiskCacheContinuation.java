/*
 * Holds the suspended state of NetworkFetcher.writeToDiskCache between resumptions: cached data, a
 * disk editor, a snapshot, the last result and the step label. invokeSuspend stores the result and
 * re-enters writeToDiskCache with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil3.network.NetworkFetcher", f = "NetworkFetcher.kt", l = {181, 196}, m = "writeToDiskCache", v = 1)
public final class WriteToDiskCacheContinuation extends ContinuationImpl {

    public Object cachedData;
    public CacheEditor diskEditor;
    public CacheStore.Snapshot snapshotRef;
    public Object result;
    public int label;
    public final NetworkFetcher fetcher;

    public WriteToDiskCacheContinuation(final NetworkFetcher fetcher, ContinuationImpl completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks a resumption; the other arguments are passed as null, because
        // only this object carries the saved state.
        label |= 0x80000000;
        return NetworkFetcher.writeToDiskCache(fetcher, null, null, null, null, this);
    }
}
