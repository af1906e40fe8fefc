package unnamed;

@u6e(
		c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivityKt$DetailColumnTitle$2$3$1",
		f = "NoteDetailComposeActivity.kt",
		l = {},
		m = "invokeSuspend",
		v = 1
)
public final class DetailTitleCounterContinuation extends msv implements pbh {
	public final int index;
	public final f4m<gkw> stateHolder;

	public DetailTitleCounterContinuation(
			final int index,
			final f4m<gkw> stateHolder,
			final zcd<? super DetailTitleCounterContinuation> continuation4
	) {
		super(2, (zcd) continuation4);
		this.index = index;
		this.stateHolder = stateHolder;
	}

	
	public final zcd<jvx> create(final Object o, final zcd<?> continuation4) {
		return (zcd<jvx>) (zcd) new DetailTitleCounterContinuation(this.index,
				this.stateHolder, (zcd) continuation4);
	}

	
	public final Object invoke(final Object o, final Object o2) {
		// Each call works on a fresh copy from create, never on this instance's own state.
		return ((DetailTitleCounterContinuation) (Object) this.create(o, (zcd) o2)).invokeSuspend(jvx.a);
	}

	
	public final Object invokeSuspend(final Object o) {
		x2r.b(o);
		// Index 0 or below leaves the text state untouched.
		if (this.index > 0) {
			// Moves the cursor to the end of the text.
			final f4m<gkw> stateHolder = this.stateHolder;
			final gkw value = stateHolder.getValue();
			final int length = stateHolder.getValue().a.b.length();
			// Both ends of the range are the text length, e.g. 5 and 5 for a five-character text,
			// so nothing is selected.
			stateHolder.setValue(gkw.a(value, null, fnw.a(length, length), 5));
		}
		return jvx.a;
	}
}
