package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The connect screen's rename button: opens the name dialog with the ring's current Bluetooth name. */
public final class RingConnectCallback2 implements Function1 {
   public final RingConnectActivity activity;

   public RingConnectCallback2(RingConnectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object name) {
      activity.deviceNameState.setValue(name == null ? "" : (String) name);
      activity.connectingState.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
