/*
 * Acts as a Function1 whose behaviour depends on variant. For variant 0 the target is a
 * CardDeviceCallback and the argument a WifiStatus: the status is published, the session is
 * refreshed, and a WifiRestartBlock coroutine is launched on the controller scope when a restart
 * is due. For any other variant, the target's anchored offset is rounded and packed into an
 * IntOffsetValue.
 */
package unnamed;

import com.pelbedex.ble.callback.PelbeDexBleFilesCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher2 implements Function1 {
   public final int variant;
   public final Object target;

   public CallbackDispatcher2(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      Object t = this.target;

      switch (variant) {
         case 0: {
            CardDeviceCallback callback = (CardDeviceCallback) t;
            PelbeDexBleFilesCallback.WifiStatus status = (PelbeDexBleFilesCallback.WifiStatus) value;
            callback.wifiStatus.setValue(status);
            BleController.Session session = callback.session;
            // Restart the transfer only when it stopped on its own while still wanted
            boolean restart = session.enabled && session.autoRestart && !session.restarting
                  && (status == PelbeDexBleFilesCallback.WifiStatus.STOPPED
                  || status == PelbeDexBleFilesCallback.WifiStatus.CANCELLED);
            // The restart decision is taken before refreshState, so it reflects the session flags
            // as they stood when this status arrived.
            session.refreshState();
            if (restart) {
               Coroutines.launch(session.this$0.scope, null, null, new WifiRestartBlock(session, null), 3);
            }
            return Unit.INSTANCE;
         }
         default: {
            AnchoredState state = (AnchoredState) t;
            // The rounded offset fills the high 32 bits and the low 32 bits stay zero. For
            // example, 2.6 rounds to 3, which gives 3L << 32 = 12884901888.
            long packed = (long) Rounding.roundToInt(state.currentOffset()) << 32;
            return new IntOffsetValue(packed);
         }
      }
   }
}
