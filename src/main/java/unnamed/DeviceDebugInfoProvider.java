/*
 * Chooses the device type from the activity's launching intent. A true boolean extra "card"
 * selects CARD; an absent or false extra selects RING.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;
import kotlin.jvm.functions.Function0;

public final class DeviceDebugInfoProvider implements Function0 {
   public final DeviceDebugInfoActivity $this;

   public DeviceDebugInfoProvider(DeviceDebugInfoActivity activity) {
      this.$this = activity;
   }

   @Override
   public final Object invoke() {
      return this.$this.getIntent().getBooleanExtra("card", false) ? DeviceType.CARD : DeviceType.RING;
   }
}
