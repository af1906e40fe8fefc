package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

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
		CoroutineLauncher4.launch(scope, null, null, loader, 3);
		return Boolean.TRUE;
	}
}
