package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity$SetFlagJob;

public final class CardDeviceToggleHandler implements Function1 {
   public final CardDeviceActivity activity;

   public CardDeviceToggleHandler(CardDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      boolean enabled = (Boolean) o;
      int defaultIndex = CardDeviceActivity.DEFAULT_INDEX;
      CardDeviceActivity activity = this.activity;
      ow3.c(nbd.b(activity), null, null, new CardDeviceActivity$SetFlagJob(activity, enabled, null), 3);
      return Unit.INSTANCE;
   }
}
