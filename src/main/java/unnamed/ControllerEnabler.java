/*
 * Callback that, given a DeviceState, clears every selection on the held ItemSelectionState and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControllerEnabler implements Function1 {
	public final ItemSelectionState controller;

	public ControllerEnabler(ItemSelectionState controller) {
		this.controller = controller;
	}

	@Override
	public final Object invoke(Object obj) {
		((DeviceState) obj).getClass();
		this.controller.setAllSelected(false);
		return Unit.INSTANCE;
	}
}
