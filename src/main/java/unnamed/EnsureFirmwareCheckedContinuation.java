/*
 * Continuation object for the suspend method ensureFirmwareChecked on the ring device view model.
 * On resumption it stores the delivered result and calls that method again with itself, so the
 * method can continue from its saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceViewModel", f = "SettingsRingDeviceViewModel.kt", l = {308, 310}, m = "ensureFirmwareChecked", v = 1)

public final class EnsureFirmwareCheckedContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final RingDeviceViewModel outer;

	public EnsureFirmwareCheckedContinuation(RingDeviceViewModel viewModel, ContinuationImpl completion) {
		super(completion);
		outer = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		result = value;
		// Sets the sign bit of label, the flag Kotlin suspend state machines use to tell a resumed
		// call from a fresh one.
		label |= Integer.MIN_VALUE;
		return outer.ensureFirmwareChecked(this);
	}
}
