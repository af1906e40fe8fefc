package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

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
		ow3.c(scope, /* context = */null,
			/* start = */null, coroutine, 3);
		return Unit.INSTANCE;
	}
}
