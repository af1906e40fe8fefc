package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class StartSyncAction implements Function0 {
	public final CoroutineScope scope;
	public final dq0 repo;

	public StartSyncAction(dq0 repo, CoroutineScope scope) {
		this.scope = scope;
		this.repo = repo;
	}

	@Override public final Object invoke() {
		PreviewFadeInLambda al = new PreviewFadeInLambda(repo, null);
		CoroutineLauncher4.launch(scope, null, null, al, 3);
		return Unit.INSTANCE;
	}
}
