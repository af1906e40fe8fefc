/*
 * Carries the suspended state of RingDeviceManagerHolder.disconnectWithoutAutoReconnect between
 * resumptions; the fields keep the locals and the label that the method saves before each
 * suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder", f = "RingDeviceManagerHolder.kt", l = {960, 1548, 965}, m = "disconnectWithoutAutoReconnect", v = 1)
public final class DisconnectWithoutAutoReconnectContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final RingDeviceManagerHolder holder;
    public SuspendAction2 action;
    public String reason;
    public String sn;
    public int intState;

    public DisconnectWithoutAutoReconnectContinuation(RingDeviceManagerHolder ringDeviceManagerHolder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = ringDeviceManagerHolder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit tells the re-entered method that this object is resuming rather
        // than starting a fresh call, so it reuses the saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.holder.disconnectWithoutAutoReconnect(null, this);
    }
}
