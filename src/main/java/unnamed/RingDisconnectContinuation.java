/*
 * Suspension frame for RingDeviceManagerHolder.disconnect that keeps the device address, the
 * manager, the last result and the step across suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder", f = "RingDeviceManagerHolder.kt", l = {1057, 1548, 1058}, m = "disconnect", v = 1)
public final class RingDisconnectContinuation extends ContinuationImpl {
    public int suspendFlags;
    public final RingDeviceManagerHolder holder;
    public String deviceAddress;
    public y4m manager;
    public Object result;
    public int step;

    public RingDisconnectContinuation(RingDeviceManagerHolder ringDevicesController, ContinuationImpl frameworkContinuation) {
        super(frameworkContinuation);
        this.holder = ringDevicesController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells disconnect that it is resuming with this frame and not starting
        // fresh, so it reads its saved fields and ignores the null argument.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.holder.disconnect(null, this);
    }
}
