/*
 * A function that casts its argument to String and writes it into the activity's deviceNameState,
 * then returns Unit. A non-String argument throws ClassCastException before anything is written.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingStatusSetter implements Function1 {
   public final RingConnectActivity activity;

   public RingStatusSetter(RingConnectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      String status = (String)value;
      int requestCode = RingConnectActivity.DEFAULT_REQUEST;
      this.activity.deviceNameState.setValue(status);
      return Unit.INSTANCE;
   }
}
