/*
 * Zero-argument action whose kind selects the work. Kind 0 invokes the wrapped function, and any
 * other kind sets the login-in-progress flag on an IntroduceActivity target to false. Both return
 * Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.IntroduceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingAction implements Function0 {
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
				((Function0) target).invoke();
				return Unit.INSTANCE;
			default:
				((IntroduceActivity) target).loginInProgress.setValue(false);
				return Unit.INSTANCE;
		}
	}
}
