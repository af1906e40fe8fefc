/*
 * Each call returns a new ParcelableIntValue holding 0, so no two callers get the same instance.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsConnectAppsActivity;
import kotlin.jvm.functions.Function0;

public final class ConnectAppsSettingsAction implements Function0 {
   @Override
   public final Object invoke() {
      int requestCode = SettingsConnectAppsActivity.REQUEST_CODE;
      return new ParcelableIntValue(0);
   }
}
