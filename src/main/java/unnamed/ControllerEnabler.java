package unnamed;

public final class ControllerEnabler implements SingleParamCallback {
	public final ItemSelectionState controller;

	public ControllerEnabler(ItemSelectionState controller) {
		this.controller = controller;
	}

	@Override
	public final Object invoke(Object obj) {
		((DeviceState) obj).getClass();
		this.controller.setAllSelected(false);
		return UnitValue.UNIT;
	}
}
