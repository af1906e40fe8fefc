package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;

public final class DeviceDebugInfoProvider implements zah {
   public final DeviceDebugInfoActivity $this;

   public DeviceDebugInfoProvider(DeviceDebugInfoActivity activity) {
      this.$this = activity;
   }

   @Override
   public final Object invoke() {
      return this.$this.getIntent().getBooleanExtra("card", false) ? DeviceType.CARD : DeviceType.RING;
   }
}
