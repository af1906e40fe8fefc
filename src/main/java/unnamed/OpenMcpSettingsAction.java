/*
 * Launches SettingsMcpActivity from the stored context through ActivityStarter each time it is
 * invoked, and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsMcpActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMcpSettingsAction implements Function0 {

  public final Context context;

  public OpenMcpSettingsAction(Context context) {
    this.context = context;}

  @Override
  public final Object invoke() {
    ActivityStarter.start(this.context, SettingsMcpActivity.class);
    return Unit.INSTANCE;
  }
}
