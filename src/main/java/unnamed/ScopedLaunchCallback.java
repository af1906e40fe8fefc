/*
 * A Function1 that takes a pointer Offset and launches an ItemLoadContinuation for that position
 * on the captured coroutine scope. It returns at once without waiting for the load.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedLaunchCallback implements Function1 {
	public final CoroutineScope scope;
	public final TimeBasedLoader loader;

	public ScopedLaunchCallback(CoroutineScope coroutineScope, TimeBasedLoader timeBasedLoader0) {
		super();
		this.scope = coroutineScope;
		this.loader = timeBasedLoader0;
	}

	@Override
	public final Object invoke(Object object0) {
		// Takes the packed long behind the Offset and passes it unchanged to the load task.
		long offset = ((Offset)object0).a;
		ItemLoadContinuation loadTask = new ItemLoadContinuation(this.loader, offset, null);
		CoroutineLauncher4.c(this.scope, null, null, loadTask, 3);
		return Unit.INSTANCE;
	}
}
