/*
 * Handles a scanned ring device. Each call launches a DeviceConnectTask for that ScanDevice on the
 * captured scope, with default start and no extra context, and returns at once without waiting for
 * the connection.
 */
package unnamed;

import com.prirelia.ring.sdk.ScanDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // A null device fails here with NullPointerException before any coroutine is launched.
        device.getClass();
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceConnectTask(this.viewModel, device, null));
        return Unit.INSTANCE;
    }
}
