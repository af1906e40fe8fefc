/*
 * Continuation for the suspending retryPendingNames of the ring device manager; it carries that
 * method's state across suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder", f = "RingDeviceManagerHolder.kt", l = {1548, 1425}, m = "retryPendingNames", v = 1)
public final class RetryPendingNamesContinuation extends ContinuationImpl {
    // L$0, L$1, J$0 and I$0 hold a string, a retry state, a long and an int across suspensions.
    public String L$0;
    public RetryState L$1;
    public long J$0;
    public int I$0;
    public int label;
    public Object result;
    public final RingDeviceManagerHolder manager;

    public RetryPendingNamesContinuation(RingDeviceManagerHolder ringDeviceManagerHolder, ContinuationImpl continuation) {
        super(continuation);
        this.manager = ringDeviceManagerHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters retryPendingNames with itself as the continuation; the first argument is null
        // on this path.
        return this.manager.retryPendingNames(null, this);
    }
}
