package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ResetAndRunAction implements Function0
{
	public final MutableState loadingState;
	public final MutableState errorState;
	public final CoroutineScope scope;
	public final TodoViewModel actions;

	public ResetAndRunAction(final MutableState loadingState, final CoroutineScope scope, final TodoViewModel actions, final MutableState errorState) {
		this.loadingState = loadingState;
		this.scope = scope;
		this.actions = actions;
		this.errorState = errorState;
	}

	public final Object invoke() {
		// The reset happens synchronously, before the launched coroutine has any chance to run.
		this.loadingState.setValue(Boolean.FALSE);
		// An empty context and DEFAULT start leave the scope's own context and dispatching
		// unchanged. invoke returns right after launching, without waiting for the coroutine.
		BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalendarDefaultEventCreator(
				this.actions, this.errorState, null));
		return Unit.INSTANCE;
	}
}
