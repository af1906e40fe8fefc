package unnamed;

public final class LaunchBlock2 implements zah {
	//== fields ==
	public final pgd scope;
	public final NoteDetailViewModel repository;
	public final f4m viewModel;

	public LaunchBlock2(pgd scope, f4m viewModel, NoteDetailViewModel repository) {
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
		return jvx.a;
	}
}
