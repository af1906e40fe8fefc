/*
 * Starts a NoteDetailSyncCoroutine in the given scope each time it is invoked, passing the
 * MutableState stored as viewModel and the NoteDetailViewModel stored as repository.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchBlock2 implements Function0 {
	//== fields ==
	public final CoroutineScope scope;
	public final NoteDetailViewModel repository;
	public final MutableState viewModel;

	public LaunchBlock2(CoroutineScope scope, MutableState viewModel, NoteDetailViewModel repository) {
		this.scope = scope;
		this.viewModel = viewModel;
		this.repository = repository;
	}

	@Override
	public final Object invoke() {
		NoteDetailSyncCoroutine coroutine =
			new NoteDetailSyncCoroutine(viewModel, repository, null);
		// The returned Job is not kept, so each call starts an independent coroutine that ends on
		// its own or when scope is cancelled.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
		return Unit.INSTANCE;
	}
}
