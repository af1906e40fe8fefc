/*
 * Continuation for the suspending bindReconnectedDevice call: its fields keep the string, attempt
 * and device locals alive across suspension, and label records where to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceViewModel", f = "SettingsRingDeviceViewModel.kt", l = {556, 582}, m = "bindReconnectedDevice", v = 1)
public final class BindReconnectedDeviceContinuation extends ContinuationImpl
{
    public String savedString;
    public AttemptTracker.Attempt savedAttempt;
    public DeviceInfo savedDevice;
    public Object result;
    public int label;
    public final RingDeviceViewModel viewModel;
    
    public BindReconnectedDeviceContinuation(final Continuation continuation4, final RingDeviceViewModel viewModel) {
        super(continuation4);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so bindReconnectedDevice reuses this
        // object; null is passed because the saved state comes from the fields.
        this.label |= Integer.MIN_VALUE;
        return RingDeviceViewModel.bindReconnectedDevice(this.viewModel, null, this);
    }
}
