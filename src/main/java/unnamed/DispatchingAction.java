package unnamed;

import com.lorleto.prirelia.common.ui.login.IntroduceActivity;

public final class DispatchingAction implements ThunkCallback {
	public final int kind;
	public final Object target;

	public DispatchingAction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				((ThunkCallback) target).invoke();
				return UnitValue.UNIT;
			default:
				((IntroduceActivity) target).loginInProgress.setValue(false);
				return UnitValue.UNIT;
		}
	}
}
