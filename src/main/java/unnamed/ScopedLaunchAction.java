/*
 * Given a DueFilter, launches an ItemRowStatusCoroutine in the scope on IoDispatcher.instance,
 * passing it the repository, filter and view model. It returns at once without waiting.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedLaunchAction implements Function1 {
	public final CoroutineScope scope;
	public final TodoRecord repository;
	public final TodoViewModel navigator;

	public ScopedLaunchAction(CoroutineScope scope, TodoRecord repository, TodoViewModel navigator) {
		this.scope = scope;
		this.repository = repository;
		this.navigator = navigator;
	}

	@Override public final Object invoke(Object obj) {
		DueFilter filter = (DueFilter) obj;
		// getClass() works as a null check here: a null filter throws before anything is launched.
		filter.getClass();
		CoroutineContextType context = DefaultStyles.primaryStyle;
		IoDispatcher contextType = IoDispatcher.instance;
		ItemRowStatusCoroutine suspendLambda = new ItemRowStatusCoroutine(repository, filter, navigator, null);
		// The Job returned by launch is dropped, so the coroutine can be cancelled only through
		// the scope.
		BuildersKt.launch(scope, contextType, CoroutineStart.DEFAULT, suspendLambda);
		return Unit.INSTANCE;
	}
}
