/*
 * Zero-argument action that branches on kind: kind 0 casts target to SettingsDevicesActivity and
 * starts SettingsScanActivity through startCameraScan. Any other kind casts target to NoteEditor
 * and runs the editor's bold command through its scriptRunner. A target of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsDevicesActivity;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
  public final int kind;

  public final Object target;

  public SettingsAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        SettingsDevicesActivity settingsDevicesActivity = (SettingsDevicesActivity) target;
        int marker = SettingsDevicesActivity.INIT_MARKER;
        CameraScanPermissionKt.startCameraScan(settingsDevicesActivity, new Intent(settingsDevicesActivity, SettingsScanActivity.class));
        return Unit.INSTANCE;
      }
      default: {
        ((NoteEditor) this.target).scriptRunner.evaluate("window.editorApi.bold()");
        return Unit.INSTANCE;
      }
    }
  }
}
