/*
 * Checks that a captured ring client and device are still usable. It is true only when the holder
 * still has that same client, the binding store accepts the device, the state is Connected and
 * otaRunningFlag holds false.
 */
package unnamed;

import com.prirelia.ring.sdk.RingClient;
import kotlin.jvm.functions.Function0;
import com.prirelia.ring.sdk.ConnectionState;

public final class RingConnectionCondition implements Function0 {
    public final RingClientHolder viewModel;
    public final RingClient ringClient;
    public final DeviceHandle device;

    public RingConnectionCondition(RingClientHolder ringClientHolder, RingClient ringClient, DeviceHandle deviceHandle) {
        this.viewModel = ringClientHolder;
        this.ringClient = ringClient;
        this.device = deviceHandle;
    }

    public final Object invoke() {
        // The client is compared by reference, so a replaced client makes the check false even if
        // it is equal. The && chain stops reading at the first failing test.
        return this.viewModel.ringClient == this.ringClient && this.viewModel.bindingStore.f(this.device) && this.viewModel.connectionStateFlow.getValue() == ConnectionState.Connected && !((Boolean) this.viewModel.otaRunningFlag.getValue()).booleanValue();
    }
}
