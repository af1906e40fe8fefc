package unnamed;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ConnectRingTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RingConnectCallback implements Function1 {
   public final RingConnectActivity activity;

   public RingConnectCallback(RingConnectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object object) {
      String value = (String)object;
      int stability = RingConnectActivity.STABILITY;
      // getClass() throws on a null value before any task is built.
      value.getClass();
      RingConnectActivity activity = this.activity;
      ConnectRingTask connectTask = new ConnectRingTask(activity, value, null);
      // The task runs in the scope returned by getOrCreateScope for the activity. Each call starts
      // a separate ConnectRingTask.
      BuildersKt.launch(ViewModelUtils.getOrCreateScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, connectTask);
      return Unit.INSTANCE;
   }
}
