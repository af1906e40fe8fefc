/*
 * Error callback that resets the selection manager on each call. Its argument must be a Throwable
 * or the cast fails, and it is used for nothing else.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.selection.SelectionManager;

public final class ThrowableHandler implements Function1 {
	public final SelectionManager coordinator;

	public ThrowableHandler(SelectionManager coordinator) {
		this.coordinator = coordinator;
	}

	@Override
	public final Object invoke(Object p1) {
		Throwable error = (Throwable) p1;
		this.coordinator.reset();
		return Unit.INSTANCE;
	}
}
