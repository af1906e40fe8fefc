/*
 * Suspension frame for the arbiter's acquire call. It keeps the resumed result, a state word and
 * an owner slot, and on resumption it calls acquire again, passing itself in.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.device.transfer.DeviceTransferArbiter", f = "DeviceTransferArbiter.kt", l = 56, m = "acquire", v = 1)
public final class DeviceTransferAcquireContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final ScopedResourceRunner arbiter;
    public ContinuationOwner owner;

    public DeviceTransferAcquireContinuation(ScopedResourceRunner arbiter, ContinuationImpl continuation) {
        super(continuation);
        this.arbiter = arbiter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Under the Kotlin coroutine convention, setting the sign bit marks the frame as resumed,
        // so acquire continues from its saved state instead of starting over.
        this.stateFlags |= Integer.MIN_VALUE;
        ScopedResourceRunner instance = ScopedResourceRunner.INSTANCE;
        return this.arbiter.acquire(false, this);
    }
}
