/*
 * Continuation for the suspending readDeviceInfo call. On each resume it stores the result, sets
 * the top bit of stateFlags, and calls RingClientHolder.readDeviceInfoField again with null
 * arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c="com.lorleto.prirelia.common.ring.RingClientHolder", f="RingClientHolder.kt", l=819, m="readDeviceInfo", v=1)
public final class ReadDeviceInfoContinuation extends ContinuationImpl {
    public final RingClientHolder client;

    public int stateFlags;
    public Object result;
    public String deviceId;

    public ReadDeviceInfoContinuation(RingClientHolder client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= (1 << 31);   // Integer.MIN_VALUE-equivalent flag bit
        return RingClientHolder.readDeviceInfoField(client, null, null, this);
    }
}
