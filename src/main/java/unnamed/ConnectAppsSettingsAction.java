package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsConnectAppsActivity;

public final class ConnectAppsSettingsAction implements ThunkCallback {
   @Override
   public final Object invoke() {
      int requestCode = SettingsConnectAppsActivity.REQUEST_CODE;
      return new ParcelableIntValue(0);
   }
}
