package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.settings.SettingsMcpActivity;

public final class OpenMcpSettingsAction implements ThunkCallback {

  public final Context context;

  public OpenMcpSettingsAction(Context context) {
    this.context = context;}

  @Override
  public final Object invoke() {
    ActivityLauncher.start(this.context, SettingsMcpActivity.class);
    return UnitValue.INSTANCE;
  }
}
