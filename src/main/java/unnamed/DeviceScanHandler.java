package unnamed;

import com.prirelia.ring.sdk.ScanDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceScanHandler implements Function1 {


    public final CoroutineScope scope;


    public final SettingsRingIntroViewModel viewModel;

    public DeviceScanHandler(CoroutineScope coroutineScope, SettingsRingIntroViewModel settingsRingIntroViewModel) {
        this.scope = coroutineScope;
        this.viewModel = settingsRingIntroViewModel;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ScanDevice device = (ScanDevice) obj;
        device.getClass();
        CoroutineLauncher4.launch(this.scope, null, null, new DeviceConnectTask(this.viewModel, device, null), 3);
        return Unit.INSTANCE;
    }
}
