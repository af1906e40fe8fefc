/*
 * Action that, when invoked, launches a CalendarPageLoader for the pager state in the given scope,
 * using the empty context and default start. It returns true at once without waiting for the
 * loader.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchInScopeAction implements Function0 {
	public final CoroutineScope scope;
	public final PagerState task;

	public LaunchInScopeAction(CoroutineScope scope, PagerState task) {
		this.scope = scope;
		this.task = task;
	}

	@Override
	public final Object invoke() {
		CalendarPageLoader loader = new CalendarPageLoader(task, null);
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);
		return Boolean.TRUE;
	}
}
