package unnamed;

import com.prirelia.ring.sdk.ScanDevice;

public final class DeviceScanHandler implements SingleParamCallback {


    public final CoroutineScope3 scope;


    public final SettingsRingIntroViewModel viewModel;

    public DeviceScanHandler(CoroutineScope3 coroutineScope, SettingsRingIntroViewModel settingsRingIntroViewModel) {
        this.scope = coroutineScope;
        this.viewModel = settingsRingIntroViewModel;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ScanDevice device = (ScanDevice) obj;
        device.getClass();
        CoroutineLauncher4.launch(this.scope, null, null, new DeviceConnectTask(this.viewModel, device, null), 3);
        return UnitValue.UNIT;
    }
}
