/*
 * Keeps the state of RingDeviceManagerHolder.reconnectKnownDevice across suspension. Its fields
 * hold the manager, address, device id, retry and attempt counts, the connected flag and two
 * RingClientHolder values. Each resume re-enters reconnectKnownDevice with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ring.RingDeviceManagerHolder",
   f = "RingDeviceManagerHolder.kt",
   l = {729, 732, 1549, 781, 785},
   m = "reconnectKnownDevice",
   v = 1
)
public final class ReconnectContinuation extends ContinuationImpl {
   public Object result;
   public int labelIndex;
   public SuspendAction2 manager;
   public String address;
   public String deviceId;
   public int retries;
   public int attempt;
   public boolean connected;
   public RingClientHolder firstState;
   public RingClientHolder secondState;
   public final RingDeviceManagerHolder holder;

   public ReconnectContinuation(RingDeviceManagerHolder holder, ContinuationImpl completion) {
      super(completion);
      this.holder = holder;
   }

    @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelIndex |= Integer.MIN_VALUE;
      // Re-entry passes null for the string argument and this object as the continuation.
      return this.holder.reconnectKnownDevice((String)null, this);
   }
}
