package unnamed;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceViewModel", f = "SettingsRingDeviceViewModel.kt", l = {308, 310}, m = "ensureFirmwareChecked", v = 1)

public final class EnsureFirmwareCheckedContinuation extends Continuation2 {
	public Object result;
	public int label;
	public final RingDeviceViewModel outer;

	public EnsureFirmwareCheckedContinuation(RingDeviceViewModel viewModel, Continuation2 completion) {
		super(completion);
		outer = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		result = value;
		label |= Integer.MIN_VALUE;
		return outer.ensureFirmwareChecked(this);
	}
}
