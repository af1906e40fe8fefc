package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;

public final class ResetAndRunAction implements zah
{
	public final f4m loadingState;
	public final f4m errorState;
	public final pgd scope;
	public final TodoViewModel actions;

	public ResetAndRunAction(final f4m loadingState, final pgd scope, final TodoViewModel actions, final f4m errorState) {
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
		return jvx.a;
	}
}
