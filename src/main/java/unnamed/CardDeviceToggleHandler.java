/*
 * Callback that takes a Boolean toggle value and starts a CardDeviceActivity$SetFlagJob coroutine
 * with it for the held activity. It returns Unit at once, without waiting for the job.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity$SetFlagJob;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CardDeviceToggleHandler implements Function1 {
   public final CardDeviceActivity activity;

   public CardDeviceToggleHandler(CardDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a Boolean: any other type fails the cast, and null fails when
      // unboxed.
      boolean enabled = (Boolean) o;
      int defaultIndex = CardDeviceActivity.DEFAULT_INDEX;
      CardDeviceActivity activity = this.activity;
      // The scope is whatever nbd.b returns for the activity. launch returns without waiting, so
      // the job may still be running after invoke has returned.
      BuildersKt.launch(nbd.b(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardDeviceActivity$SetFlagJob(activity, enabled, null));
      return Unit.INSTANCE;
   }
}
