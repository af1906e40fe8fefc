/*
 * Handles a selection from the ring device list by launching ConnectRingTask with a device name in
 * the activity's lifecycle scope. That scope cancels the connect attempt when the activity is
 * destroyed. The argument may be a RingClientHolder, whose device name is taken, or a String; any
 * other type fails the cast.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ConnectRingTask;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

public final class RingConnectCallback implements Function1 {
   public final RingConnectActivity activity;

   public RingConnectCallback(RingConnectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object object) {
      // The device list hands over the ring's holder; it is connected by its name.
      String value = object instanceof RingClientHolder ? ((RingClientHolder) object).getDeviceName() : (String)object;
      int stability = RingConnectActivity.DEFAULT_REQUEST;
      // getClass throws on a null name before the task is launched.
      value.getClass();
      RingConnectActivity activity = this.activity;
      ConnectRingTask connectTask = new ConnectRingTask(activity, value, null);
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, connectTask);
      return Unit.INSTANCE;
   }
}
