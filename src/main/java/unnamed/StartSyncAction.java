/*
 * A no-argument action that launches a PreviewFadeInLambda for repo in the given scope, inheriting
 * the scope's context, and returns immediately.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartSyncAction implements Function0 {
	public final CoroutineScope scope;
	public final dq0 repo;

	/**
	 * The parameters come in the order repo, scope, the reverse of the field order.
	 */
	public StartSyncAction(dq0 repo, CoroutineScope scope) {
		this.scope = scope;
		this.repo = repo;
	}

	@Override public final Object invoke() {
		PreviewFadeInLambda al = new PreviewFadeInLambda(repo, null);
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, al);
		return Unit.INSTANCE;
	}
}
