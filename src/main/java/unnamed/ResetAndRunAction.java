package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ResetAndRunAction implements Function0
{
	public final f4m loadingState;
	public final f4m errorState;
	public final CoroutineScope scope;
	public final TodoViewModel actions;

	public ResetAndRunAction(final f4m loadingState, final CoroutineScope scope, final TodoViewModel actions, final f4m errorState) {
		this.loadingState = loadingState;
		this.scope = scope;
		this.actions = actions;
		this.errorState = errorState;
	}

	public final Object invoke() {
		// loadingState is set false before the work is handed to ow3.c. This method returns right
		// after that call.
		this.loadingState.setValue(Boolean.FALSE);
		ow3.c(this.scope, null, null, new CalendarDefaultEventCreator(
				this.actions, this.errorState, null), 3);
		return Unit.INSTANCE;
	}
}
