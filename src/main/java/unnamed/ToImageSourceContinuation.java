/*
 * Continuation for NetworkFetcher.toImageSource. On resume, it records the result and calls the
 * method again with null and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil3.network.NetworkFetcher", f = "NetworkFetcher.kt", l = 270, m = "toImageSource", v = 1)
public final class ToImageSourceContinuation extends ContinuationImpl {
    public int flags;
    public Object result;
    public FetchSource source;
    public final NetworkFetcher fetcher;

    public ToImageSourceContinuation(NetworkFetcher networkFetcher, ContinuationImpl continuation2) {
        super(continuation2);
        fetcher = networkFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit in flags marks this as a resuming call, following the Kotlin coroutine
        // convention.
        flags |= Integer.MIN_VALUE;
        return NetworkFetcher.toImageSource(fetcher, null, this);
    }
}
