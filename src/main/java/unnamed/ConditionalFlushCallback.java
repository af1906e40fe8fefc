/*
 * A composable lambda with an empty body: it only skips its group when changed & 3 equals 2, and
 * it always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalFlushCallback implements Function2 {
	@Override
	public final Object invoke(Object object0, Object object1) {
		Composer composer = (Composer)object0;
		int changed = (Integer)object1;
		if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
