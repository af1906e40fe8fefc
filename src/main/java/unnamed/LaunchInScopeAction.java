package unnamed;

public final class LaunchInScopeAction implements ThunkCallback {
	public final CoroutineScope3 scope;
	public final PagerState task;

	public LaunchInScopeAction(CoroutineScope3 scope, PagerState task) {
		this.scope = scope;
		this.task = task;
	}

	@Override
	public final Object invoke() {
		CalendarPageLoader loader = new CalendarPageLoader(task, null);
		CoroutineLauncher4.launch(scope, null, null, loader, 3);
		return Boolean.TRUE;
	}
}
