/*
 * Holds the suspended state of RingDeviceManagerHolder.disconnectLocked so the call can resume
 * after it suspends, keeping the device id across suspension points.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder",
    f = "RingDeviceManagerHolder.kt",
    l = {1072, 1075, 1076},
    m = "disconnectLocked",
    v = 1)
public final class DisconnectLockedContinuation extends ContinuationImpl {
  public Object result;
  public int stateFlags;
  public String deviceId;

  public final RingDeviceManagerHolder holder;

  public DisconnectLockedContinuation(RingDeviceManagerHolder ringDeviceManagerHolder, ContinuationImpl continuation) {
    super(continuation);
    this.holder = ringDeviceManagerHolder;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit marks a resumption, so disconnectLocked reads its state from this object rather
    // than from the null argument.
    this.stateFlags |= Integer.MIN_VALUE;
    return this.holder.disconnectLocked(null, this);
  }
}
