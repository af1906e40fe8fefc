/*
 * Action that writes true into a Compose state each time it runs, so repeated calls leave it true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
	public final MutableState state;

	public SetTrueAction(MutableState mutableState) {
		this.state = mutableState;
	}

	@Override
	public final Object invoke() {
		this.state.setValue(true);
		return Unit.INSTANCE;
	}
}
