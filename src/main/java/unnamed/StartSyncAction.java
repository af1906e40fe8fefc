package unnamed;

public final class StartSyncAction implements ThunkCallback {
	public final CoroutineScope3 scope;
	public final dq0 repo;

	public StartSyncAction(dq0 repo, CoroutineScope3 scope) {
		this.scope = scope;
		this.repo = repo;
	}

	@Override public final Object invoke() {
		PreviewFadeInLambda al = new PreviewFadeInLambda(repo, null);
		CoroutineLauncher4.launch(scope, null, null, al, 3);
		return UnitValue.UNIT;
	}
}
