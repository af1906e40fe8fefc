/*
 * Composable body with no content that either runs nothing or tells the Composer to skip to the
 * group end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateToggleAction implements Function2 {
	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int flags = (Integer) obj2;
		// (flags & 3) != 2 signals possibly changed input and bit 0 is passed on, e.g. flags 2
		// gives false and 0, allowing a skip.
		if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
