/*
 * Holds the suspended state of RingAutoReconnectLoop.attempt: the address, the delay, the resume
 * result and the label. invokeSuspend stores the result, sets the sign bit of label, and then
 * calls attempt again with this object as its continuation. The null first argument is replaced by
 * the fields saved here.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.ring.RingAutoReconnectLoop", f = "RingAutoReconnectLoop.kt", l = 205, m = "attempt", v = 1)
public final class AttemptContinuation extends ContinuationImpl {
    public String address;

    public long delayMillis;

    public final RingAutoReconnectLoop loop;

    public Object result;

    public int label;

    public AttemptContinuation(RingAutoReconnectLoop ringAutoReconnectLoop, ContinuationImpl completion) {
        super(completion);
        this.loop = ringAutoReconnectLoop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loop.attempt(null, this);
    }
}
