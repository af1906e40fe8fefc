package unnamed;

import com.lorleto.prirelia.common.ui.todo.TodoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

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
		// loadingState is set false before the work is handed to ow3.c. This method returns right
		// after that call.
		this.loadingState.setValue(Boolean.FALSE);
		ow3.c(this.scope, null, null, new CalendarDefaultEventCreator(
				this.actions, this.errorState, null), 3);
		return Unit.INSTANCE;
	}
}
