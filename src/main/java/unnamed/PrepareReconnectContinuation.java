/*
 * Coroutine frame for SettingsRingDeviceViewModel.prepareReconnect. It keeps an address and a
 * device across its single suspension point, along with the resumed result and the label.
 * Resumption calls the static method again with the view model and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Состояние приостановки для prepareReconnect
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceViewModel", f = "SettingsRingDeviceViewModel.kt", l = {503}, m = "prepareReconnect", v = 1)
public final class PrepareReconnectContinuation extends ContinuationImpl {
    // address and device hold values the method reads again after it resumes.
    public String address;
    public j9r.a device;
    public Object result;
    public int label;
    public final SettingsRingDeviceViewModel viewModel;

    public PrepareReconnectContinuation(SettingsRingDeviceViewModel settingsRingDeviceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = settingsRingDeviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resumption. The null argument is not used then, because
        // the method reads its saved state from this frame.
        this.label |= Integer.MIN_VALUE;
        return SettingsRingDeviceViewModel.prepareReconnect(this.viewModel, null, this);
    }
}
