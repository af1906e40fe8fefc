package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsFirmwareVersionActivity;

public final class FirmwareVersionUpdateListener implements EventListener5 {
    public final SettingsFirmwareVersionActivity activity;

    public FirmwareVersionUpdateListener(SettingsFirmwareVersionActivity settingsFirmwareVersionActivity) {
        this.activity = settingsFirmwareVersionActivity;
    }

    @Override // unnamed.EventListener5
    public void onUpdate(ActivityEvent activityEvent) {
        HiltActivityBase withBinding = this.activity;
        if(!withBinding.injected) {
            withBinding.injected = true;
            ((FirmwareVersionActivityInjector)withBinding.generatedComponent()).getClass();
        }
    }
}
