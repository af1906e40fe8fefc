/*
 * Injects dependencies into the given activity when onCreate fires, through the activity's
 * generated component cast to ActivityInjector.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;

public final class DeviceDebugInfoInjector implements OnCreateListener {
    public final DeviceDebugInfoActivity activity;

    public DeviceDebugInfoInjector(DeviceDebugInfoActivity deviceDebugInfoActivity) {
        super();
        this.activity = deviceDebugInfoActivity;
    }

    @Override
    public final void onCreate(CreationContext creationContext) {
        DeviceDebugInfoActivity deviceDebugInfoActivity = this.activity;
        // The injected flag makes injection happen at most once per activity instance, even if
        // onCreate is delivered again.
        if (!deviceDebugInfoActivity.injected) {
            deviceDebugInfoActivity.injected = true;
            ((ActivityInjector) deviceDebugInfoActivity.generatedComponent()).injectDeviceDebugInfoActivity(this.activity);
        }
    }
}
