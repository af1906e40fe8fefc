/*
 * Click handler that closes a dialog and then opens the repository entry for the captured tag in
 * the captured context.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
	public final MutableState state;
	public final Function0 onDismiss;
	public final NoteViewModel2 repository;
	public final Context context;
	public final TagInfo callback;

	public DismissAction2(Function0 onDismiss, MutableState state, NoteViewModel2 repository, TagInfo callback, Context context) {
		this.state = state;
		this.onDismiss = onDismiss;
		this.repository = repository;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		// The order matters: the visibility flag is cleared and the caller's dismiss callback runs
		// before the open call, so the dialog state is already closed when the open happens.
		this.state.setValue(Boolean.FALSE);
		this.onDismiss.invoke();
		this.repository.open(this.context, this.callback);
		return Unit.INSTANCE;
	}
}
